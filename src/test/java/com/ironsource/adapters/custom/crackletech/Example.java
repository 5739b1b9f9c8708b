/*
 * Runs the whole public surface once against an AdServerStub bidding 2.0. It covers the adapter's
 * init and versions, a banner load with a tap and destroy, and an interstitial and a rewarded ad
 * via fullScreen. It also calls the notification-settings methods and both version reporters, and
 * decodes and encodes JSON with each serializer. Nothing is asserted directly, but await and until
 * still fail the run when a callback never comes, and all ad units share one AdData and one
 * NetworkSettings.
 */
package com.ironsource.adapters.custom.crackletech;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterAdFullScreenInterface;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.welsanix.nativelib.notificationsettings.NotificationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import stubs.AdServerStub;
import tech.jalvalor.core_sdk.core.ChunkSerializer;
import tech.jalvalor.core_sdk.core.GeneratedDataSerializer;
import tech.jalvalor.core_sdk.core.SettingsSerializer;
import tech.jalvalor.core_sdk.core.TokenSerializer;
import tech.jalvalor.core_sdk.core.ValueReporter;
import tech.jalvalor.s3.MobileAdsVersionReporter;
import tech.jalvalor.s6.InneractiveVersionReporter;

/**
 * The start. The ironSource SDK can't reach its servers here and Unity is an engine, so this does
 * their part and no more: it drives every job once, on the ad-server stand-in, and prints each
 * callback and result on a line of its own. Run it by name:
 * mvn -B test -Dtest=Example [-DadUnitId=my-unit] [-DfloorPrice=150]
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        AdServerStub server = Callbacks.startServer(2.0);
        System.out.println("ad server stand-in on " + server.url() + ", bidding 2.0");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both values are passed as strings; without -D flags the unit is example-unit and the
        // floor is 150.
        AdData adData = Callbacks.adData("adUnitId", System.getProperty("adUnitId", "example-unit"), "floorPrice", System.getProperty("floorPrice", "150"));
        NetworkSettings settings = new NetworkSettings("CrackleTech");

        // As ironSource would: init the network, then load each ad unit.
        Callbacks init = new Callbacks("init");
        CrackleTechCustomAdapter adapter = new CrackleTechCustomAdapter();
        adapter.init(adData, activity, init);
        // The prefix "onInit" waits for success or failure alike.
        init.await("onInit");
        System.out.println("getNetworkSDKVersion: " + adapter.getNetworkSDKVersion());
        System.out.println("getAdapterVersion: " + adapter.getAdapterVersion());

        Callbacks bannerCalls = new Callbacks("banner");
        CrackleTechCustomBanner banner = new CrackleTechCustomBanner(settings);
        banner.loadAd(adData, activity, ISBannerSize.BANNER, bannerCalls);
        bannerCalls.await("onAdLoad");
        // view is set only on a banner load success, so after a failure there is nothing to tap.
        if (bannerCalls.view != null) {
            System.out.println("banner: shows " + Callbacks.markup((WebView) bannerCalls.view));
            Callbacks.tapLink((WebView) bannerCalls.view);
            bannerCalls.await("onAdClicked");
            // getNextStartedActivity takes the intent the tap started, or gives null if there is
            // none.
            System.out.println("banner: opened " + Shadows.shadowOf(activity).getNextStartedActivity());
        }
        // The banner is destroyed whether or not the load succeeded, and the printed view is
        // expected to be null afterwards.
        banner.destroyAd(adData);
        System.out.println("banner: destroyed, view " + banner.adView.getView());

        fullScreen("interstitial", new CrackleTechCustomInterstitial(settings), adData, activity);
        fullScreen("rewarded", new CrackleTechCustomRewardedVideo(settings), adData, activity);

        // As Unity would: the notification-settings plugin, on an Activity.
        NotificationSettings.openNotificationSettings(activity);
        Intent settingsScreen = Shadows.shadowOf((Application) activity.getApplicationContext()).getNextStartedActivity();
        // The extra names the package whose notification settings the intent opens.
        System.out.println("openNotificationSettings started " + settingsScreen + " for " + settingsScreen.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));
        // Prints the string "true" or "false".
        System.out.println("areNotificationsEnabled: " + NotificationSettings.areNotificationsEnabled(activity));

        // ValueReporter has a single abstract method, so Java accepts a lambda for it even though
        // it is not a fun interface.
        ValueReporter reporter = (key, value) -> System.out.println("reported " + key + " = " + value);
        // Each reporter appends its SDK version and the separator to the builder, then reports the
        // builder's whole text under the given key, as in "reported mobileAds = gma:24.4.0;".
        MobileAdsVersionReporter.reportVersion(new StringBuilder("gma:"), ";", reporter, "mobileAds");
        // Uses a fresh builder, so this report holds only the Inneractive version.
        InneractiveVersionReporter.reportVersion(new StringBuilder("ia:"), ";", reporter, "inneractive");

        // Each text is decoded and re-encoded with Json.Default, and the two are printed but not
        // compared.
        roundTrip("Chunk", ChunkSerializer.Companion.getInstance(), "{\"a\":7,\"b\":[{}],\"c\":\"chunk\"}");
        roundTrip("Token", TokenSerializer.Companion.getInstance(), "{\"a\":\"id\",\"b\":\"key\",\"c\":\"sig\",\"d\":[{},{}]}");
        roundTrip("Settings", SettingsSerializer.Companion.getInstance(), "{\"a\":true,\"b\":[{\"a\":\"payload\",\"aq\":42}],\"r\":\"sixteen\",\"u\":0.5}");
        roundTrip("SdkPayload", GeneratedDataSerializer.INSTANCE, "{\"a\":\"first\",\"ah\":\"middle\",\"bs\":\"last\",\"al\":[1,2]}");

        // Let the error reports of the adapters' catch blocks, if any, reach the stand-in.
        Thread.sleep(500);
        // stop(0) ends the server without waiting for open exchanges.
        server.stop();
    }

    /** Loads and shows one full-screen ad, then taps its link and closes it, as a user would. */
    private static void fullScreen(String label, AdapterAdFullScreenInterface<? super Callbacks> ad, AdData adData, Activity activity) {
        // The ? super Callbacks bound lets the interstitial and the rewarded adapter come in as
        // one type with a Callbacks as listener.
        Callbacks calls = new Callbacks(label);
        ad.loadAd(adData, activity, calls);
        calls.await("onAdLoad");
        // Printed even after a failed load, when it should read false.
        System.out.println(label + ": isAdAvailable " + ad.isAdAvailable(adData));
        ad.showAd(adData, calls);
        // The prefix "onAdShow" gets onAdShowSuccess or onAdShowFailed, and only a success goes on
        // to the dialog.
        if (calls.await("onAdShow").equals("onAdShowSuccess")) {
            calls.await("onAdVisible");
            Dialog dialog = ShadowDialog.getLatestDialog();
            Callbacks.tapLink(Callbacks.find(dialog.getWindow().getDecorView(), WebView.class));
            calls.await("onAdClicked");
            Callbacks.find(dialog.getWindow().getDecorView(), Button.class).performClick();
            calls.await("onAdEnded");
        }
    }

    /**
     * Unlike SerializersTest's round trip, this only prints, and default Json leaves out values
     * equal to their defaults, so the two lines may differ.
     */
    private static <T> void roundTrip(String name, KSerializer<T> serializer, String text) {
        T value = Json.Default.decodeFromString(serializer, text);
        System.out.println(name + " decoded from " + text);
        System.out.println(name + " encoded as   " + Json.Default.encodeToString(serializer, value));
    }
}
