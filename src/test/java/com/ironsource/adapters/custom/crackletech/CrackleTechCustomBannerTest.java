/*
 * Drives CrackleTechCustomBanner after a real adapter init against an AdServerStub bidding 3.0,
 * covering a load with a tap and destroy, a floor the server refuses, and the SMART size. setUp
 * repeats the init for every test, so no test depends on another.
 */
package com.ironsource.adapters.custom.crackletech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.model.NetworkSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.AdServerStub;

@RunWith(RobolectricTestRunner.class)
public class CrackleTechCustomBannerTest {

    private AdServerStub server;
    private Activity activity;
    private Callbacks calls;
    private CrackleTechCustomBanner banner;

    @Before
    public void setUp() throws Exception {
        server = Callbacks.startServer(3.0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        calls = new Callbacks("banner");
        new CrackleTechCustomAdapter().init(Callbacks.adData(), activity, calls);
        calls.await("onInitSuccess");
        banner = new CrackleTechCustomBanner(new NetworkSettings("CrackleTech"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsShowsTapsAndDestroys() {
        banner.loadAd(Callbacks.adData("adUnitId", "unit-1", "floorPrice", "250"), activity, ISBannerSize.BANNER, calls);
        // Because await("onAdLoad") accepts success or failure, a failed load shows up as a
        // mismatched string rather than as a timeout.
        assertEquals("onAdLoadSuccess WebView", calls.await("onAdLoad"));
        WebView view = (WebView) calls.view;
        // AdServerStub writes w and h as "320x50", the BANNER size, so the request must have
        // carried both.
        assertTrue(Callbacks.markup(view).contains("unit-1, banner, 320x50"));

        Callbacks.tapLink(view);
        calls.await("onAdClicked");
        // The tap must start an activity that views the link's URL exactly as the markup gives it.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/?unit=unit-1", opened.getDataString());

        banner.destroyAd(Callbacks.adData());
        // Destroy must both destroy the WebView and leave adView holding no view.
        assertTrue(shadowOf(view).wasDestroyCalled());
        assertNull(banner.adView.getView());
    }

    @Test
    public void floorAboveTheBidIsNoFill() {
        // With the bid at 3.0, floorPrice 400 gets AdServerStub's 204, whereas 250 in the test
        // above loaded.
        banner.loadAd(Callbacks.adData("adUnitId", "unit-1", "floorPrice", "400"), activity, ISBannerSize.BANNER, calls);
        // The 204 must arrive as NO_FILL with code 204 and the message "No fill".
        assertEquals("onAdLoadFailed ADAPTER_ERROR_TYPE_NO_FILL 204 No fill", calls.await("onAdLoad"));
    }

    @Test
    public void smartAsksWithItsWidthAloneAndWrapsItsHeight() {
        banner.loadAd(Callbacks.adData("adUnitId", "unit-1"), activity, ISBannerSize.SMART, calls);
        calls.await("onAdLoadSuccess");
        // With no h, AdServerStub writes "<w> wide", so SMART must send its width and no height.
        assertTrue(Callbacks.markup((WebView) calls.view).contains("unit-1, banner, " + ISBannerSize.SMART.getWidth() + " wide"));
        ViewGroup.LayoutParams params = banner.adView.getView().getLayoutParams();
        // The view must span the screen's width in pixels and wrap its height.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, params.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
    }
}
