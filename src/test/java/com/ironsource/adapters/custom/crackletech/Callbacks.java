/*
 * Implements all four ironSource adapter listener interfaces, so one object can receive an
 * adapter's init, banner, interstitial and rewarded callbacks. Each callback becomes a line of
 * text, such as "onAdLoadFailed <type> <code> <message>", appended to calls. Tests read that list
 * through await, which pumps the main looper via until so that posted callbacks reach the list.
 * Every test calls startServer before the adapter's init, and markup and tapLink read and act on
 * the HTML that the ad loaded into its WebView.
 */
package com.ironsource.adapters.custom.crackletech;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.AdServerStub;

/**
 * Stands where ironSource's listeners stand: records each callback an adapter gives and prints it
 * on a line of its own. Its static helpers do the host's part in Robolectric: they run the main
 * looper while the ad server answers, and tap an ad's link as a user would.
 */
public class Callbacks implements NetworkInitializationListener, BannerAdListener, InterstitialAdListener, RewardedVideoAdListener {

    /**
     * Serves only as a prefix for printed lines and never enters calls, so assertions compare bare
     * callback texts.
     */
    private final String label;
    /**
     * Copy-on-write, so a stream in await or until is not broken by an add from another thread.
     * CrackleTechCustomFullScreenTest clears this list and indexes into it by position.
     */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Set only by the banner form of onAdLoadSuccess, so it stays null for full-screen ads and for
     * a failed banner load, which Example checks for.
     */
    public View view;

    public Callbacks(String label) {
        this.label = label;
    }

    private void record(String call) {
        System.out.println(label + ": " + call);
        calls.add(call);
    }

    /** Runs the main looper until a callback that starts with name has come, and returns it. */
    public String await(String name) {
        // Matches by prefix, so await("onAdLoad") returns whichever of onAdLoadSuccess and
        // onAdLoadFailed comes first. An older matching entry already in calls also satisfies it,
        // so it does not wait for a new one.
        until(() -> calls.stream().anyMatch(call -> call.startsWith(name)));
        return calls.stream().filter(call -> call.startsWith(name)).findFirst().get();
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    public static void until(BooleanSupplier done) {
        // The ten seconds come from 1000 rounds of idle plus a 10 ms sleep. The sleep leaves time
        // for work on other threads, such as the HTTP exchange with AdServerStub.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            // Runs every task queued on Robolectric's paused main looper, which is how posted
            // listener callbacks get recorded.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a timeout fails here without a message, while a
        // condition met on the last round passes.
        assertTrue(done.getAsBoolean());
    }

    /** Starts the ad-server stand-in with that bid and points the SDK's setting at it. */
    public static AdServerStub startServer(double bid) throws Exception {
        // Port 0 takes a free port, so tests never clash over a fixed one.
        AdServerStub server = new AdServerStub(0, bid);
        // The property is JVM-wide and each startServer overwrites it, so the most recently
        // started server is the one named.
        System.setProperty("crackle.server", server.url());
        return server;
    }

    /** AdData as ironSource hands it over: the given configuration values, in pairs. */
    public static AdData adData(String... configuration) {
        Map<String, Object> values = new HashMap<>();
        // Reads the arguments as key, value, key, value. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key, and values stay strings, so floorPrice
        // "250" arrives as text.
        for (int i = 0; i < configuration.length; i += 2) values.put(configuration[i], configuration[i + 1]);
        return new AdData(null, values, new HashMap<>());
    }

    public static String markup(WebView webView) {
        // Returns the data of the last loadDataWithBaseURL call that Robolectric recorded on that
        // WebView, which holds the ad's HTML.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /** Taps the one link in the ad's markup, as a user would. */
    @SuppressWarnings("deprecation")
    public static void tapLink(WebView webView) {
        // Only single-quoted href values match, as in the markup AdServerStub builds, and the
        // first one found is used.
        Matcher link = Pattern.compile("href='([^']*)'").matcher(markup(webView));
        assertTrue(link.find());
        // Calls the deprecated String overload of shouldOverrideUrlLoading, hence the
        // SuppressWarnings. The tests expect this to record onAdClicked and start an ACTION_VIEW
        // activity for the link.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1));
    }

    /** The first view of that type in the tree under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first in pre-order: root itself counts first, then its children in index
        // order. Returns null when nothing in the tree matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override public void onInitSuccess() { record("onInitSuccess"); }
    @Override public void onInitFailed(int code, String message) { record("onInitFailed " + code + " " + message); }
    @Override public void onAdLoadSuccess() { record("onAdLoadSuccess"); }
    @Override public void onAdLoadSuccess(View view, FrameLayout.LayoutParams params) {
        // Kept so tests can cast the view to WebView and read its markup; the record then reads,
        // for example, "onAdLoadSuccess WebView".
        this.view = view;
        record("onAdLoadSuccess " + view.getClass().getSimpleName());
    }
    /**
     * The type prints as its enum constant, for example "onAdLoadFailed ADAPTER_ERROR_TYPE_NO_FILL
     * 204 No fill".
     */
    @Override public void onAdLoadFailed(AdapterErrorType type, int code, String message) { record("onAdLoadFailed " + type + " " + code + " " + message); }
    @Override public void onAdOpened() { record("onAdOpened"); }
    @Override public void onAdClicked() { record("onAdClicked"); }
    @Override public void onAdClosed() { record("onAdClosed"); }
    @Override public void onAdShowFailed(int code, String message) { record("onAdShowFailed " + code + " " + message); }
    @Override public void onAdShowSuccess() { record("onAdShowSuccess"); }
    @Override public void onAdVisible() { record("onAdVisible"); }
    @Override public void onAdStarted() { record("onAdStarted"); }
    @Override public void onAdEnded() { record("onAdEnded"); }
    @Override public void onAdRewarded() { record("onAdRewarded"); }
    @Override public void onAdLeftApplication() { record("onAdLeftApplication"); }
    @Override public void onAdScreenPresented() { record("onAdScreenPresented"); }
    @Override public void onAdScreenDismissed() { record("onAdScreenDismissed"); }
}
