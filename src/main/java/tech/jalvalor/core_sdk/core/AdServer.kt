/*
 * Turns each request into one HTTP call on a fresh daemon thread. load always ends in exactly one
 * callback posted to the main looper, an Ad or an AdsError built from the status and body, while
 * report sends and forgets. Both reach the server through open, whose IOException for a missing
 * setting is caught like any other failure.
 */
package tech.jalvalor.core_sdk.core

import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONObject
import tech.jalvalor.core_sdk.AdSize
import tech.jalvalor.core_sdk.AdsError
import tech.jalvalor.core_sdk.CrackleSdk
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/** One ad from the ad server: its price and the HTML that shows it. */
internal class Ad(val price: Double, val markup: String)

/**
 * The SDK's one way to the ad server, whose base URL is the system property crackle.server. The
 * network work runs on a thread of its own; every callback comes on the main thread.
 */
internal object AdServer {
    private val main = Handler(Looper.getMainLooper())

    /**
     * Asks for one ad: GET <server>/ad?unit=<unit>&format=<format>, with &w= and &h= where the ad has
     * a size and &floor= where one was set. 200 gives the ad, 204 no fill; any other status is an
     * AdsError with that status and the answer's body, and -1 where no answer came.
     */
    fun load(format: String, unit: String, size: AdSize?, floor: Double?, onAd: (Ad) -> Unit, onError: (AdsError) -> Unit) {
        // Without initialize no thread starts, but the error is still posted, so the caller always
        // hears back on the main thread.
        if (!CrackleSdk.initialized) {
            main.post { onError(AdsError(-1, "CrackleSdk is not initialized")) }
            return
        }
        var query = "unit=${URLEncoder.encode(unit, "UTF-8")}&format=$format"
        if (size != null) query += "&w=${size.width}"
        // ADAPTIVE(0) adds only w=0, and BANNER adds w=320&h=50; the values stay in dp.
        if (size?.height != null) query += "&h=${size.height}"
        // A floor of 1.5 adds floor=1.5, formatted by Double's toString.
        if (floor != null) query += "&floor=$floor"
        thread(isDaemon = true) {
            // result holds either an Ad or an AdsError so that one post can hand it back; any
            // exception, a JSON body without price or markup included, becomes code -1.
            val result: Any = try {
                val connection = open("/ad?$query")
                when (val status = connection.responseCode) {
                    200 -> JSONObject(connection.inputStream.bufferedReader().use { it.readText() }).let { Ad(it.getDouble("price"), it.getString("markup")) }
                    204 -> AdsError(204, "No fill")
                    else -> AdsError(status, connection.errorStream?.bufferedReader()?.use { it.readText() } ?: "")
                }
            } catch (e: Exception) {
                AdsError(-1, e.toString())
            }
            // Posting keeps every listener call on the main thread, which the views built in the
            // callbacks need.
            main.post { if (result is Ad) onAd(result) else onError(result as AdsError) }
        }
    }

    /** POST <server>/error?<query> with the message as body, on a thread of its own. Never throws. */
    fun report(query: String, message: String) {
        thread(isDaemon = true) {
            try {
                val connection = open("/error?$query")
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use { it.write(message.toByteArray()) }
                // Reading responseCode completes the exchange; the status it returns is not used.
                connection.responseCode
            } catch (e: Exception) {
                Log.w("CrackleSdk", "error report not sent: $e")
            }
        }
    }

    private fun open(path: String): HttpURLConnection {
        val server = System.getProperty("crackle.server") ?: throw IOException("no ad server: the setting crackle.server is not set")
        return URL(server + path).openConnection() as HttpURLConnection
    }
}
