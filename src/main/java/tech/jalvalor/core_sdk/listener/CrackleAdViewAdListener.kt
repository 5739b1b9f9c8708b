/*
 * Has fewer events than the full-screen listener, with no display or dismissal callbacks.
 */
package tech.jalvalor.core_sdk.listener

import tech.jalvalor.core_sdk.AdsError

/** A banner's events, each on the main thread. */
interface CrackleAdViewAdListener {
    fun onAdClicked()
    fun onAdLoaded(price: Double)
    fun onAdFailedToLoad(error: AdsError)
}
