/*
 * Builds an error report's query from the caller's params, which go in as given and so must
 * already be URL-encoded, and then appends b and c encoded as UTF-8.
 */
package tech.jalvalor.core_sdk.core

import java.net.URLEncoder

/**
 * Error reports. b and c name the mediation that runs the SDK; a(message, params) sends the report
 * to the ad server as POST <server>/error?<params>&b=<b>&c=<c> with the message as body. It works
 * off the main thread and never throws: every caller is a catch block.
 */
object y1 {
    /**
     * Empty until set, and a report still carries b= and c= then.
     */
    var b: String = ""
    var c: String = ""

    fun a(message: String, params: String) {
        AdServer.report("$params&b=${URLEncoder.encode(b, "UTF-8")}&c=${URLEncoder.encode(c, "UTF-8")}", message)
    }
}
