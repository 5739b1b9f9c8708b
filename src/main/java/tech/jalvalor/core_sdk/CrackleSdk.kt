/*
 * Holds the application context whose presence AdServer checks before every request; initialize
 * stores it and posts the listener to the main looper, so onInitialized runs on the main thread
 * and never inside the initialize call itself.
 */
package tech.jalvalor.core_sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import tech.jalvalor.core_sdk.listener.CrackleInitListener

/** The SDK's entry point. Ads load only after initialize. */
object CrackleSdk {
    internal var context: Context? = null
    internal val initialized: Boolean
        get() = context != null

    /** Keeps the application context, marks the SDK initialized and calls the listener on the main thread. */
    fun initialize(context: Context, listener: CrackleInitListener) {
        this.context = context.applicationContext
        Handler(Looper.getMainLooper()).post { listener.onInitialized() }
    }
}
