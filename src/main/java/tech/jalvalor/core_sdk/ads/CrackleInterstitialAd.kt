package tech.jalvalor.core_sdk.ads

import android.content.Context

/** A full-screen interstitial ad. */
class CrackleInterstitialAd(context: Context, adUnitId: String) : FullScreenAd(context, adUnitId, "interstitial")
