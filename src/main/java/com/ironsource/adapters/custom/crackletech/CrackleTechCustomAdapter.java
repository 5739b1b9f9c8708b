/*
 * Network-level entry point for the mediation SDK: init sets values on y1.INSTANCE through setB
 * and setC, then starts CrackleSdk and reports success from its completion callback, while the
 * version getters return fixed strings. Any throwable during init is caught and its stack trace is
 * passed to y1.INSTANCE.a, so init never throws to its caller.
 */
package com.ironsource.adapters.custom.crackletech;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

import java.util.Arrays;

import tech.jalvalor.core_sdk.CrackleSdk;
import tech.jalvalor.core_sdk.core.y1;

public class CrackleTechCustomAdapter extends BaseAdapter {

    @Override
    public void init(AdData adData, Context context, NetworkInitializationListener networkInitializationListener) {
        try {
            y1.INSTANCE.setB("2");
            y1.INSTANCE.setC("ironsource");
            // The listener is null-checked here because success is signalled only from this
            // callback, once initialize completes.
            CrackleSdk.INSTANCE.initialize(context, () -> {
                if (networkInitializationListener != null)
                    networkInitializationListener.onInitSuccess();
            });
        } catch (Throwable t){
            y1.INSTANCE.a(Arrays.toString(t.getStackTrace()), "adapter=s2&av=" + BuildConfig.ADAPTER_VERSION);
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return "1.1.6";
    }

    @Override
    public String getAdapterVersion() {
        return BuildConfig.ADAPTER_VERSION;
    }

}
