// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the member that
// tech.jalvalor.s3.MobileAdsVersionReporter calls.
package com.google.android.gms.ads;

public final class MobileAds {

    /** The stand-in's own version: the one that tech.jalvalor.s3.BuildConfig.SDK_VERSION names. */
    public static String getVersion() {
        // The real one returns VersionInfo, not String.
        return "24.4.0";
    }
}
