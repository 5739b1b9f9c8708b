/*
 * Declared as a fun interface, so callers can pass a lambda.
 */
package tech.jalvalor.core_sdk.listener

/** Called on the main thread once CrackleSdk.initialize is done. */
fun interface CrackleInitListener {
    fun onInitialized()
}
