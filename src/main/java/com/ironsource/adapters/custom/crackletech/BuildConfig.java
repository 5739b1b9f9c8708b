package com.ironsource.adapters.custom.crackletech;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.ironsource.adapters.custom.crackletech";
    public static final String BUILD_TYPE = "release";

    public static final String ADAPTER_VERSION = "1.1.6.1";

}
