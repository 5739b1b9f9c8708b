/*
 * Checks both version reporters on one shared StringBuilder, each of which appends its SDK's
 * version and the separator, then reports the builder's whole text under its key. The second
 * report therefore carries the first version too.
 */
package tech.jalvalor;

import static org.junit.Assert.assertEquals;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import tech.jalvalor.core_sdk.core.ValueReporter;
import tech.jalvalor.s3.MobileAdsVersionReporter;
import tech.jalvalor.s6.InneractiveVersionReporter;

public class VersionReportersTest {

    @Test
    public void eachReporterPushesBuilderVersionAndVersionStrUnderBuilderStr() {
        List<String> reported = new ArrayList<>();
        ValueReporter reporter = (key, value) -> reported.add(key + " -> " + value);
        StringBuilder builder = new StringBuilder("versions:");

        MobileAdsVersionReporter.reportVersion(builder, ";", reporter, "gma");
        // The builder is changed in place.
        assertEquals("versions:24.4.0;", builder.toString());
        InneractiveVersionReporter.reportVersion(builder, ";", reporter, "ia");

        // Built from getVersion, so the test holds whatever that method returns.
        String inneractive = "versions:24.4.0;" + InneractiveAdManager.getVersion() + ";";
        assertEquals(List.of("gma -> versions:24.4.0;", "ia -> " + inneractive), reported);
        assertEquals(inneractive, builder.toString());
    }
}
