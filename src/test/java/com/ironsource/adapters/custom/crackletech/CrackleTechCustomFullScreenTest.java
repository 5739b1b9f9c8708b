/*
 * Drives CrackleTechCustomInterstitial and CrackleTechCustomRewardedVideo through load, show, tap
 * and close, after an adapter init against an AdServerStub bidding 3.0. The ad appears as a Dialog
 * holding a WebView and a Button, and the tests find both in the dialog's decor view. They tap the
 * link in the WebView and click the Button to close. Callback order is checked by exact position
 * in calls, which setUp empties after init.
 */
package com.ironsource.adapters.custom.crackletech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.Button;

import com.ironsource.mediationsdk.model.NetworkSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.AdServerStub;

/** The interstitial and rewarded adapters, which share the SDK's full-screen ad. */
@RunWith(RobolectricTestRunner.class)
public class CrackleTechCustomFullScreenTest {

    private AdServerStub server;
    private Activity activity;
    private Callbacks calls;

    @Before
    public void setUp() throws Exception {
        server = Callbacks.startServer(3.0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        calls = new Callbacks("full screen");
        new CrackleTechCustomAdapter().init(Callbacks.adData(), activity, calls);
        calls.await("onInitSuccess");
        // Drops onInitSuccess so that positions count from the first load callback, making index 0
        // onAdLoadSuccess.
        calls.calls.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Dialog shownAd() {
        // onAdVisible is the last of the show callbacks, by which time the dialog exists;
        // getLatestDialog returns the most recently created one.
        Callbacks.until(() -> calls.calls.contains("onAdVisible"));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void interstitialLoadsShowsOnceTapsAndCloses() {
        CrackleTechCustomInterstitial interstitial = new CrackleTechCustomInterstitial(new NetworkSettings("CrackleTech"));
        assertFalse(interstitial.isAdAvailable(Callbacks.adData()));
        interstitial.loadAd(Callbacks.adData("adUnitId", "unit-1", "floorPrice", "250"), activity, calls);
        assertEquals("onAdLoadSuccess", calls.await("onAdLoad"));
        assertTrue(interstitial.isAdAvailable(Callbacks.adData()));

        interstitial.showAd(Callbacks.adData(), calls);
        Dialog dialog = shownAd();
        // Checks the whole show sequence in this exact order, at indices 0 to 4.
        assertEquals(Arrays.asList("onAdLoadSuccess", "onAdOpened", "onAdShowSuccess", "onAdStarted", "onAdVisible"), calls.calls);
        assertTrue(Callbacks.markup(Callbacks.find(dialog.getWindow().getDecorView(), WebView.class)).contains("unit-1, interstitial"));
        // A shown ad is used up, so one load gives one show.
        assertFalse(interstitial.isAdAvailable(Callbacks.adData()));

        Callbacks.tapLink(Callbacks.find(dialog.getWindow().getDecorView(), WebView.class));
        calls.await("onAdClicked");
        Callbacks.find(dialog.getWindow().getDecorView(), Button.class).performClick();
        calls.await("onAdEnded");
        // Indices 5 to 7 hold the click, the close and the end.
        assertEquals(Arrays.asList("onAdClicked", "onAdClosed", "onAdEnded"), calls.calls.subList(5, 8));

        interstitial.showAd(Callbacks.adData(), calls);
        // Showing again without a new load fails at once with code -1, at index 8.
        assertEquals("onAdShowFailed -1 Failed to show interstitial ad", calls.calls.get(8));
    }

    @Test
    public void loadWithoutAdUnitFails() {
        CrackleTechCustomInterstitial interstitial = new CrackleTechCustomInterstitial(new NetworkSettings("CrackleTech"));
        // Leaves adUnitId out of the configuration.
        interstitial.loadAd(Callbacks.adData(), activity, calls);
        // Expects NO_FILL carrying 400 and the text that AdServerStub answers an empty unit with.
        assertEquals("onAdLoadFailed ADAPTER_ERROR_TYPE_NO_FILL 400 ad unit is empty", calls.await("onAdLoad"));
        // A failed load leaves nothing to show.
        assertFalse(interstitial.isAdAvailable(Callbacks.adData()));
    }

    @Test
    public void rewardedRewardsWhenClosed() {
        CrackleTechCustomRewardedVideo rewarded = new CrackleTechCustomRewardedVideo(new NetworkSettings("CrackleTech"));
        rewarded.loadAd(Callbacks.adData("adUnitId", "unit-2"), activity, calls);
        calls.await("onAdLoadSuccess");
        rewarded.showAd(Callbacks.adData(), calls);
        Dialog dialog = shownAd();
        assertTrue(Callbacks.markup(Callbacks.find(dialog.getWindow().getDecorView(), WebView.class)).contains("unit-2, rewarded"));
        Callbacks.find(dialog.getWindow().getDecorView(), Button.class).performClick();
        calls.await("onAdEnded");
        // The reward comes at index 5, ahead of onAdClosed.
        assertEquals(Arrays.asList("onAdRewarded", "onAdClosed", "onAdEnded"), calls.calls.subList(5, 8));
    }
}
