/*
 * Declares a full-screen ad's lifecycle: a load with its price or an error, display, click,
 * dismissal, or a show error.
 */
package tech.jalvalor.core_sdk.listener

import tech.jalvalor.core_sdk.AdsError

/** A full-screen ad's events, each on the main thread. */
interface CrackleAdListener {
    fun onAdClicked()
    fun onAdDismissed()
    fun onAdDisplayed()
    fun onAdLoaded(price: Double)
    fun onAdFailedToLoad(error: AdsError)
    fun onAdFailedToShow(error: AdsError)
}
