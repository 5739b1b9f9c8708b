/*
 * Declared as a fun interface, so a lambda can take the reward.
 */
package tech.jalvalor.core_sdk.listener

import tech.jalvalor.core_sdk.CrackleReward

/** Gets the reward when the user closes a shown rewarded ad, before onAdDismissed. */
fun interface CrackleRewardedListener {
    fun onRewarded(reward: CrackleReward)
}
