/*
 * Checks the core serializers with kotlinx.serialization's default Json. Each sample must decode
 * and encode back to the same JSON, and defaults must be left out unless encodeDefaults is on. A
 * missing required key must fail the decode.
 */
package tech.jalvalor.core_sdk.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SerializersTest {

    /** Decodes the text and checks that encoding the value gives the same JSON again. */
    private fun <T> roundTrip(serializer: KSerializer<T>, text: String): T {
        val value = Json.decodeFromString(serializer, text)
        // Compares JsonElement trees, so key order and spacing don't matter, but a key lost or
        // added in encoding fails.
        assertEquals(Json.parseToJsonElement(text), Json.parseToJsonElement(Json.encodeToString(serializer, value)))
        return value
    }

    @Test
    fun chunkAndTokenRoundTripWithTheirLists() {
        assertEquals(2, roundTrip(ChunkSerializer.instance, """{"a":7,"b":[{},{}],"c":"x","d":"y"}""").b!!.size)
        assertEquals(1, roundTrip(TokenSerializer.instance, """{"a":"1","b":"2","c":"3","d":[{}]}""").d.size)
    }

    @Test
    fun settingsRoundTripsWithItsPayloadsAndReadsRAsIndex16() {
        val settings = roundTrip(
            SettingsSerializer.instance,
            """{"a":true,"b":[{"a":"p","q":[{}]},{"bs":"z"}],"c":5,"d":["x","y"],"h":1.5,"j":"jj","r":"sixteen","w":true,"ab":true}"""
        )
        assertEquals("sixteen", settings.r)
        assertEquals("z", settings.b!![1].bs)
    }

    @Test
    fun sdkPayloadKeepsElementsOfAllThreeMasks() {
        // 9000000000 exceeds Int's range, so this checks the value survives whole.
        val payload = roundTrip(GeneratedDataSerializer, """{"a":"first","ag":31,"ah":"second","aq":9000000000,"bn":"63","bs":"third"}""")
        assertEquals(listOf("first", "second", "third"), listOf(payload.a, payload.ah, payload.bs))
        assertEquals(9000000000L, payload.aq)
    }

    @Test
    fun defaultsAreWrittenOnlyWhenAskedAndNullNever() {
        val chunk = Json.decodeFromString(ChunkSerializer.instance, "{}")
        // Decoding {} fills in the defaults, and encoding then writes none of them.
        assertEquals("{}", Json.encodeToString(ChunkSerializer.instance, chunk))
        // With encodeDefaults on, only "a":0 appears.
        assertEquals("""{"a":0}""", Json { encodeDefaults = true }.encodeToString(ChunkSerializer.instance, chunk))
    }

    @Test
    fun tokenWithoutAnElementFails() {
        val error = assertThrows(MissingFieldException::class.java) {
            // c is left out while d is present but empty, so only c is reported missing.
            Json.decodeFromString(TokenSerializer.instance, """{"a":"1","b":"2","d":[]}""")
        }
        assertEquals(listOf("c"), error.missingFields)
    }
}
