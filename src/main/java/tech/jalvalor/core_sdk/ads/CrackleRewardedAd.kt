/*
 * Adds a reward to the full-screen flow: FullScreenAd calls onClosed on every dismissal of its
 * dialog, and this override hands a new CrackleReward to the rewarded listener before
 * onAdDismissed reaches the ad listener.
 */
package tech.jalvalor.core_sdk.ads

import android.content.Context
import tech.jalvalor.core_sdk.CrackleReward
import tech.jalvalor.core_sdk.listener.CrackleRewardedListener

/** A full-screen rewarded ad: closing the shown ad gives the rewarded listener a CrackleReward. */
class CrackleRewardedAd(context: Context, adUnitId: String) : FullScreenAd(context, adUnitId, "rewarded") {
    private var rewardedListener: CrackleRewardedListener? = null

    fun setRewardedListener(rewardedListener: CrackleRewardedListener) {
        this.rewardedListener = rewardedListener
    }

    override fun onClosed() {
        rewardedListener?.onRewarded(CrackleReward())
    }
}
