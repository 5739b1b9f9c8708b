package tech.jalvalor.core_sdk

/** Why an ad failed: the ad server's HTTP status, or -1 where no answer came, and a message. */
class AdsError(val code: Int, val message: String)
