/*
 * Fixed banner sizes plus adaptive and custom ones; AdServer sends the width and any height, and
 * CrackleMediationAdView converts them to pixels.
 */
package tech.jalvalor.core_sdk

/** A banner's size in dp. A null height asks with the width alone and lets the view wrap its height. */
sealed class AdSize(val width: Int, val height: Int?) {
    object BANNER : AdSize(320, 50)
    object LARGE : AdSize(320, 90)
    object RECTANGLE : AdSize(300, 250)

    /** A width of 0 takes the screen's width. */
    class ADAPTIVE(width: Int) : AdSize(width, null)
    class CUSTOM(width: Int, height: Int) : AdSize(width, height)
}
