/*
 * Has one method, so Java and Kotlin callers can pass a lambda that takes each key and its text.
 */
package tech.jalvalor.core_sdk.core

/** Receives the values that the SDK version reporters push. The caller hands it in. */
interface ValueReporter {
    fun report(key: String, value: String)
}
