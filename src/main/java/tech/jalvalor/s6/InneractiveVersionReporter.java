package tech.jalvalor.s6;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

import tech.jalvalor.core_sdk.core.ValueReporter;

/**
 * This class queries for Inneractive's version information and pushes it to the provided {@link ValueReporter} object.
 */
public final class InneractiveVersionReporter {

    public static void reportVersion(StringBuilder builder, String versionStr, ValueReporter reporter, String builderStr) {
        String version = String.valueOf(InneractiveAdManager.getVersion());
        // Reported under builderStr; the builder keeps the appended text, so a reused builder
        // carries it forward.
        reporter.report(builderStr, builder.append(version).append(versionStr).toString());
    }
}
