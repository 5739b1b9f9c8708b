package tech.jalvalor.s3;

import com.google.android.gms.ads.MobileAds;

import tech.jalvalor.core_sdk.core.ValueReporter;

/**
 * This class queries the Mobile Ads SDK for its version information and pushes it to the provided {@link ValueReporter} object.
 */
public final class MobileAdsVersionReporter {

	public static void reportVersion(StringBuilder builder, String versionStr, ValueReporter reporter, String builderStr) {
        String version = String.valueOf(MobileAds.getVersion());
        // The caller's builder is changed in place: the version, then versionStr, follow whatever
        // it already holds.
        reporter.report(builderStr, builder.append(version).append(versionStr).toString());
	}
}
