// Stand-in for the Inneractive SDK, which no registry here serves: only the member that
// tech.jalvalor.s6.InneractiveVersionReporter calls.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {

    /** The stand-in's own version. */
    public static String getVersion() {
        // Fixed here, unlike the real SDK.
        return "1.0.0-stand-in";
    }
}
