package tech.jalvalor.core_sdk

/** What a rewarded ad gives once the user closes it. */
class CrackleReward
