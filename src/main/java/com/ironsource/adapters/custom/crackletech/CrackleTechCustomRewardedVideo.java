/*
 * Loads and shows rewarded ads for the mediation SDK through a CrackleRewardedAd, following the
 * same path as the interstitial adapter. loadAd stores the activity, creates the ad from the
 * application context and adUnitId, maps display, dismissal, click, load and show-failure
 * callbacks onto the RewardedVideoAdListener, adds a reward callback, sets an optional floor and
 * then loads. showAd and isAdAvailable read the rewardedAd and activity fields that loadAd sets.
 */
package com.ironsource.adapters.custom.crackletech;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.Arrays;

import tech.jalvalor.core_sdk.AdsError;
import tech.jalvalor.core_sdk.CrackleReward;
import tech.jalvalor.core_sdk.ads.CrackleRewardedAd;
import tech.jalvalor.core_sdk.core.y1;
import tech.jalvalor.core_sdk.listener.CrackleAdListener;

public class CrackleTechCustomRewardedVideo extends BaseRewardedVideo<CrackleTechCustomAdapter> {

    public CrackleRewardedAd rewardedAd;
    /**
     * Saved so that showAd, which gets no activity argument, can display the ad.
     */
    public Activity activity;

    // C'tor
    public CrackleTechCustomRewardedVideo(NetworkSettings adapterSettings) {
        super(adapterSettings);
    }

    @Override
    public void loadAd(AdData adData, Activity activity, RewardedVideoAdListener rewardedVideoAdListener) {
        try {
            y1.INSTANCE.setB("2");
            y1.INSTANCE.setC("ironsource");
            this.activity = activity;
            Object adUnitId = adData.getConfiguration().get("adUnitId");
            // Without an adUnitId, an empty string is passed instead of null.
            if (adUnitId == null) adUnitId = "";
            rewardedAd = new CrackleRewardedAd(activity.getApplicationContext(), (String)adUnitId);
            rewardedAd.setListener(new CrackleAdListener(){

                @Override
                public void onAdClicked() {
                    rewardedVideoAdListener.onAdClicked();
                }

                @Override
                public void onAdDismissed() {
                    // Closed is sent before ended.
                    rewardedVideoAdListener.onAdClosed();
                    rewardedVideoAdListener.onAdEnded();
                }

                @Override
                public void onAdDisplayed() {
                    // Display is reported as four events: opened, show success, started, visible.
                    rewardedVideoAdListener.onAdOpened();
                    rewardedVideoAdListener.onAdShowSuccess();
                    rewardedVideoAdListener.onAdStarted();
                    rewardedVideoAdListener.onAdVisible();
                }

                @Override
                public void onAdLoaded(double price) {
                    rewardedVideoAdListener.onAdLoadSuccess();
                }

                @Override
                public void onAdFailedToLoad(AdsError adsError) {
                    // Any load failure is mapped to no fill, keeping the network's code and
                    // message.
                    rewardedVideoAdListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, adsError.getCode(), adsError.getMessage());
                }

                @Override
                public void onAdFailedToShow(AdsError adsError) {
                    rewardedVideoAdListener.onAdShowFailed(adsError.getCode(), adsError.getMessage());
                }

            });
            // A granted reward only triggers onAdRewarded; the CrackleReward's contents are not
            // forwarded.
            rewardedAd.setRewardedListener((CrackleReward crackleReward) -> rewardedVideoAdListener.onAdRewarded());
            try {
                Object floorPrice = adData.getConfiguration().get("floorPrice");
                // The floor is read as an integer string and divided by 100.0, e.g. "75" gives
                // 0.75; a parse failure is caught here and the load still goes ahead.
                if (floorPrice != null) rewardedAd.sfp(Integer.parseInt((String)floorPrice) / 100.0);
            } catch (Throwable t){
                y1.INSTANCE.a(Arrays.toString(t.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
            }
            rewardedAd.loadAd();
        } catch (Throwable e){
            y1.INSTANCE.a(Arrays.toString(e.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
        }
    }

    @Override
    public void showAd(AdData adData, RewardedVideoAdListener rewardedVideoAdListener) {
        try {
            // Both the activity from loadAd and a ready ad are required; otherwise the reason goes
            // to y1.INSTANCE.a and the listener gets code -1.
            if (activity != null && rewardedAd.isReady()) rewardedAd.showAd(activity);
            else {
                y1.INSTANCE.a("Failed to show rewarded ad. Activity exists = "+(activity != null)+" and ad ready = "+rewardedAd.isReady(), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
                rewardedVideoAdListener.onAdShowFailed(-1, "Failed to show rewarded ad");
            }
        } catch (Throwable e){
            y1.INSTANCE.a(Arrays.toString(e.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
        }
    }

    @Override
    public boolean isAdAvailable(AdData adData) {
        try {
            // Any throwable, including one from a rewardedAd that loadAd never created, yields
            // false.
            return rewardedAd.isReady();
        } catch (Throwable e){
            y1.INSTANCE.a(Arrays.toString(e.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
        }
        return false;
    }

}
