/*
 * Loads and shows full-screen interstitial ads for the mediation SDK through a
 * CrackleInterstitialAd. loadAd remembers the activity, builds the ad from the application context
 * and the configured adUnitId, translates its callbacks onto the InterstitialAdListener, applies
 * an optional floor price, then loads. showAd and isAdAvailable depend on the interstitialAd and
 * activity fields that loadAd sets, so loadAd must run first.
 */
package com.ironsource.adapters.custom.crackletech;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.Arrays;

import tech.jalvalor.core_sdk.AdsError;
import tech.jalvalor.core_sdk.ads.CrackleInterstitialAd;
import tech.jalvalor.core_sdk.core.y1;
import tech.jalvalor.core_sdk.listener.CrackleAdListener;

public class CrackleTechCustomInterstitial extends BaseInterstitial<CrackleTechCustomAdapter> {

    public CrackleInterstitialAd interstitialAd;
    /**
     * Kept from loadAd because showAd receives no activity and needs one to display the ad.
     */
    public Activity activity;

    // C'tor
    public CrackleTechCustomInterstitial(NetworkSettings adapterSettings) {
        super(adapterSettings);
    }

    @Override
    public void loadAd(AdData adData, Activity activity, InterstitialAdListener interstitialAdListener) {
        try {
            y1.INSTANCE.setB("2");
            y1.INSTANCE.setC("ironsource");
            this.activity = activity;
            Object adUnitId = adData.getConfiguration().get("adUnitId");
            // A missing adUnitId becomes an empty string, so the String cast and the constructor
            // still get a value.
            if (adUnitId == null) adUnitId = "";
            interstitialAd = new CrackleInterstitialAd(activity.getApplicationContext(), (String)adUnitId);
            interstitialAd.setListener(new CrackleAdListener(){

                @Override
                public void onAdClicked() {
                    interstitialAdListener.onAdClicked();
                }

                @Override
                public void onAdDismissed() {
                    // Dismissal is reported as closed and then ended, in that order.
                    interstitialAdListener.onAdClosed();
                    interstitialAdListener.onAdEnded();
                }

                @Override
                public void onAdDisplayed() {
                    // One display event fans out to opened, show success, started and visible, in
                    // that order.
                    interstitialAdListener.onAdOpened();
                    interstitialAdListener.onAdShowSuccess();
                    interstitialAdListener.onAdStarted();
                    interstitialAdListener.onAdVisible();
                }

                @Override
                public void onAdLoaded(double price) {
                    // The price from the network is ignored; only success is signalled.
                    interstitialAdListener.onAdLoadSuccess();
                }

                @Override
                public void onAdFailedToLoad(AdsError adsError) {
                    // All load failures are reported as no fill, with the network's code and
                    // message.
                    interstitialAdListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, adsError.getCode(), adsError.getMessage());
                }

                @Override
                public void onAdFailedToShow(AdsError adsError) {
                    interstitialAdListener.onAdShowFailed(adsError.getCode(), adsError.getMessage());
                }

            });
            // Floor parsing is isolated so that a non-integer value such as "2.5" only skips sfp
            // and the load still happens; a value of "250" is passed as 2.5.
            try {
                Object floorPrice = adData.getConfiguration().get("floorPrice");
                if (floorPrice != null) interstitialAd.sfp(Integer.parseInt((String)floorPrice) / 100.0);
            } catch (Throwable t){
                y1.INSTANCE.a(Arrays.toString(t.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
            }
            interstitialAd.loadAd();
        } catch (Throwable e){
            y1.INSTANCE.a(Arrays.toString(e.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
        }
    }

    @Override
    public void showAd(AdData adData, InterstitialAdListener interstitialAdListener) {
        try {
            // Showing needs both the stored activity and a ready ad; otherwise the reason is
            // passed to y1.INSTANCE.a and the listener gets error code -1.
            if (activity != null && interstitialAd.isReady()) interstitialAd.showAd(activity);
            else {
                y1.INSTANCE.a("Failed to show interstitial ad. Activity exists = "+(activity != null)+" and ad ready = "+interstitialAd.isReady(), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
                interstitialAdListener.onAdShowFailed(-1, "Failed to show interstitial ad");
            }
        } catch (Throwable e){
            y1.INSTANCE.a(Arrays.toString(e.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
        }
    }

    @Override
    public boolean isAdAvailable(AdData adData) {
        try {
            // If the ad was never created, or isReady throws, the exception is caught and false is
            // returned.
            return interstitialAd.isReady();
        } catch (Throwable e){
            y1.INSTANCE.a(Arrays.toString(e.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
        }
        return false;
    }

}
