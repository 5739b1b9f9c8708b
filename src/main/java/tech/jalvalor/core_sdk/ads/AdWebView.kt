/*
 * Builds the WebView that both banner and full-screen ads show their markup in; any navigation the
 * page starts goes to an ACTION_VIEW intent and is reported through onClick.
 */
package tech.jalvalor.core_sdk.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

/** A WebView that shows an ad's markup. A tap on a link in it opens the link and calls onClick. */
internal fun adWebView(context: Context, markup: String, onClick: () -> Unit): WebView = WebView(context).apply {
    webViewClient = object : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            onClick()
            // Returning true keeps the WebView itself from leaving the ad's markup.
            return true
        }
    }
    loadDataWithBaseURL(null, markup, "text/html", "UTF-8", null)
}
