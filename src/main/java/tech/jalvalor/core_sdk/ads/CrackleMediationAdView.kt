/*
 * Builds one banner: the setters only store values, and loadAd reads them when it runs. AdServer
 * answers on the main thread, where success turns the dp size into pixels, builds the WebView and
 * then calls onAdLoaded with the price. getView returns null until that callback and again after
 * destroy.
 */
package tech.jalvalor.core_sdk.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import tech.jalvalor.core_sdk.AdSize
import tech.jalvalor.core_sdk.core.AdServer
import tech.jalvalor.core_sdk.listener.CrackleAdViewAdListener

/**
 * A banner. loadAd asks the ad server for one ad of the set size, unit and floor price; an ad is
 * shown in a WebView of that size in dp, which getView returns.
 */
class CrackleMediationAdView(private val activity: Activity) {
    private var adSize: AdSize = AdSize.BANNER
    private var listener: CrackleAdViewAdListener? = null
    private var adUnit = ""
    private var floor: Double? = null
    private var webView: WebView? = null

    fun setAdSizes(adSize: AdSize) {
        this.adSize = adSize
    }

    fun setListener(listener: CrackleAdViewAdListener) {
        this.listener = listener
    }

    fun setAdUnit(adUnit: String) {
        this.adUnit = adUnit
    }

    fun sfp(floor: Double) {
        this.floor = floor
    }

    fun loadAd() {
        // A failure, including no fill as code 204, goes straight to onAdFailedToLoad and leaves
        // any earlier view in place.
        AdServer.load("banner", adUnit, adSize, floor, { ad ->
            val metrics = activity.resources.displayMetrics
            // An ADAPTIVE width of 0 takes the screen's width; a size without height wraps it.
            val width = if (adSize.width > 0) (adSize.width * metrics.density).toInt() else metrics.widthPixels
            // With density 2.75, BANNER becomes 880 by 137 px: 320 × 2.75 = 880, and 50 × 2.75 =
            // 137.5, cut to 137 by toInt.
            val height = adSize.height?.let { (it * metrics.density).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            webView = adWebView(activity, ad.markup) { listener?.onAdClicked() }.apply { layoutParams = ViewGroup.LayoutParams(width, height) }
            listener?.onAdLoaded(ad.price)
        }, { listener?.onAdFailedToLoad(it) })
    }

    fun getView(): View? = webView

    fun destroy() {
        webView?.destroy()
        webView = null
    }
}
