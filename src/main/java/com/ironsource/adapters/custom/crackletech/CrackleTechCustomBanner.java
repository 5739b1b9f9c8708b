/*
 * Loads and tears down banner ads for the mediation SDK by wrapping a CrackleMediationAdView.
 * loadAd builds a fresh view, maps the requested banner size, wires the view's callbacks to the
 * BannerAdListener, applies adUnitId and floorPrice from the ad configuration, and only then
 * starts the load. The view is kept in adView so destroyAd can release it later.
 */
package com.ironsource.adapters.custom.crackletech;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.Arrays;

import tech.jalvalor.core_sdk.AdSize;
import tech.jalvalor.core_sdk.AdsError;
import tech.jalvalor.core_sdk.ads.CrackleMediationAdView;
import tech.jalvalor.core_sdk.core.y1;
import tech.jalvalor.core_sdk.listener.CrackleAdViewAdListener;

public class CrackleTechCustomBanner extends BaseBanner<CrackleTechCustomAdapter> {

    /**
     * Replaced on every loadAd call, so destroyAd acts only on the most recent view; it stays null
     * until the first load creates one.
     */
    public CrackleMediationAdView adView;

    // C'tor
    public CrackleTechCustomBanner(NetworkSettings adapterSettings) {
        super(adapterSettings);
    }

    @Override
    public void loadAd(AdData adData, Activity activity, ISBannerSize isBannerSize, BannerAdListener bannerAdListener) {
        try {
            y1.INSTANCE.setB("2");
            y1.INSTANCE.setC("ironsource");
            adView = new CrackleMediationAdView(activity);
            // Three fixed sizes map directly; SMART becomes an adaptive size built from the width
            // alone, and any other size, such as a custom 320x100, passes both width and height.
            if (isBannerSize == ISBannerSize.BANNER) {
                adView.setAdSizes(AdSize.BANNER.INSTANCE);
            } else if(isBannerSize == ISBannerSize.LARGE){
                adView.setAdSizes(AdSize.LARGE.INSTANCE);
            } else if(isBannerSize == ISBannerSize.RECTANGLE){
                adView.setAdSizes(AdSize.RECTANGLE.INSTANCE);
            } else if(isBannerSize == ISBannerSize.SMART){
                adView.setAdSizes(new AdSize.ADAPTIVE(isBannerSize.getWidth()));
            } else {
                adView.setAdSizes(new AdSize.CUSTOM(isBannerSize.getWidth(), isBannerSize.getHeight()));
            }
            adView.setListener(new CrackleAdViewAdListener(){
                @Override
                public void onAdClicked() {
                    bannerAdListener.onAdClicked();
                }

                @Override
                public void onAdLoaded(double price) {
                    try {
                        // The loaded view is handed over at wrap-content size, centred in its
                        // frame; the price argument is not used.
                        bannerAdListener.onAdLoadSuccess(adView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                    } catch (Throwable t){
                        y1.INSTANCE.a(Arrays.toString(t.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
                    }
                }

                @Override
                public void onAdFailedToLoad(AdsError adsError) {
                    // Every load failure is reported as no fill, keeping the network's own code
                    // and message.
                    bannerAdListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, adsError.getCode(), adsError.getMessage());
                }
            });
            // Configuration reading has its own try, so a bad value is caught here and the load
            // below still runs; floorPrice must be an integer string and is divided by 100.0, e.g.
            // "150" passes 1.5 to sfp, while "1.5" throws and no floor is set.
            try {
                Object adUnitId = adData.getConfiguration().get("adUnitId");
                if (adUnitId != null) adView.setAdUnit((String) adUnitId);
                Object floorPrice = adData.getConfiguration().get("floorPrice");
                if (floorPrice != null) adView.sfp(Integer.parseInt((String)floorPrice) / 100.0);
            } catch (Throwable t){
                y1.INSTANCE.a(Arrays.toString(t.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
            }
            // The listener is set before this call so that no load callback arrives without a
            // listener.
            adView.loadAd();
        } catch (Throwable e){
            y1.INSTANCE.a(Arrays.toString(e.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
        }
    }

    @Override
    public void destroyAd(AdData adData) {
        try {
            if (adView != null) adView.destroy();
        } catch (Throwable t){
            y1.INSTANCE.a(Arrays.toString(t.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
        }
    }

}
