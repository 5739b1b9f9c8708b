/*
 * Keeps one loaded ad in a single slot that showAd takes and clears, so each ad shows at most once
 * and isReady turns false as soon as showing starts. All callbacks go to one ad listener: loaded
 * or failed from AdServer on the main thread, then displayed, clicked and dismissed from the
 * dialog.
 */
package tech.jalvalor.core_sdk.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import tech.jalvalor.core_sdk.AdsError
import tech.jalvalor.core_sdk.core.Ad
import tech.jalvalor.core_sdk.core.AdServer
import tech.jalvalor.core_sdk.listener.CrackleAdListener

/**
 * What the interstitial and rewarded ads share. loadAd asks the ad server for one ad of the format;
 * showAd shows a ready ad once, full screen over the activity, in a Dialog that holds the markup
 * and a close button.
 */
abstract class FullScreenAd internal constructor(context: Context, private val adUnitId: String, private val format: String) {
    private var listener: CrackleAdListener? = null
    private var floor: Double? = null
    private var ad: Ad? = null

    fun setListener(listener: CrackleAdListener) {
        this.listener = listener
    }

    fun sfp(floor: Double) {
        this.floor = floor
    }

    fun isReady(): Boolean = ad != null

    fun loadAd() {
        // A second successful load overwrites an ad that was never shown.
        AdServer.load(format, adUnitId, null, floor, { ad = it; listener?.onAdLoaded(it.price) }, { listener?.onAdFailedToLoad(it) })
    }

    fun showAd(activity: Activity) {
        val ad = ad
        if (ad == null) {
            listener?.onAdFailedToShow(AdsError(-1, "No ad is ready to show"))
            return
        }
        // Clearing the slot first means a repeated showAd reports failure instead of showing the
        // same ad; a new loadAd is needed.
        this.ad = null
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val layout = LinearLayout(dialog.context).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(Button(dialog.context).apply { text = "Close"; setOnClickListener { dialog.dismiss() } })
        // Height 0 with weight 1 lets the WebView fill whatever space the Close button leaves.
        layout.addView(adWebView(dialog.context, ad.markup) { listener?.onAdClicked() }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        dialog.setContentView(layout)
        dialog.setOnShowListener { listener?.onAdDisplayed() }
        dialog.setOnDismissListener {
            onClosed()
            listener?.onAdDismissed()
        }
        dialog.show()
    }

    /** Runs when the shown ad closes, before onAdDismissed. */
    internal open fun onClosed() {}
}
