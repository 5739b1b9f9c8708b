/*
 * Checks CrackleTechCustomAdapter against an AdServerStub bidding 3.0: init reports success and
 * fixed SDK and adapter versions. A floorPrice that is not a number still lets a banner load,
 * while an error report reaches the server.
 */
package com.ironsource.adapters.custom.crackletech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
public class CrackleTechCustomAdapterTest {

    private AdServerStub server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = Callbacks.startServer(3.0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initReportsSuccessAndVersions() {
        Callbacks calls = new Callbacks("init");
        CrackleTechCustomAdapter adapter = new CrackleTechCustomAdapter();
        adapter.init(Callbacks.adData(), activity, calls);
        calls.await("onInitSuccess");
        assertEquals("1.1.6", adapter.getNetworkSDKVersion());
        assertEquals("1.1.6.1", adapter.getAdapterVersion());
    }

    @Test
    public void floorPriceThatIsNoNumberIsReportedAndTheAdStillLoads() {
        Callbacks calls = new Callbacks("banner");
        new CrackleTechCustomAdapter().init(Callbacks.adData(), activity, calls);
        calls.await("onInitSuccess");
        new CrackleTechCustomBanner(new NetworkSettings("CrackleTech"))
                .loadAd(Callbacks.adData("adUnitId", "unit-1", "floorPrice", "abc"), activity, ISBannerSize.BANNER, calls);
        calls.await("onAdLoadSuccess");
        // Pumps the looper until AdServerStub has stored a report, since y1 sends reports off the
        // main thread.
        Callbacks.until(() -> !server.reports.isEmpty());
        // A stored report is its query, a newline, then its body; index [0] keeps the query.
        String query = server.reports.get(0).split("\n")[0];
        for (String param : new String[] {"adapter=s2", "av=1.1.6.1", "b=2", "c=ironsource"}) {
            // Wrapping both sides in & makes each check match a whole parameter, so "b=2" cannot
            // match inside "ab=2" or "b=20".
            assertTrue(query, ("&" + query + "&").contains("&" + param + "&"));
        }
        // The body is the report's message, which must name the parse exception.
        assertTrue(server.reports.get(0).contains("NumberFormatException"));
    }
}
