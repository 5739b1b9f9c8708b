/*
 * Holds one decoded Settings record and writes it back element by element; its list at index 1
 * nests SdkPayload records, so writing Settings also writes every payload's elements. Indices
 * follow constructor order and not the letters: with no q or v among the fields, p is 15, r is 16,
 * u is 19 and w is 20.
 */
package tech.jalvalor.core_sdk.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer

/**
 * Wire data of SettingsSerializer: 26 optional elements in its index order. An element that was not
 * read arrives at its type's default (null, 0, 0L, 0.0, false), so the mask is not needed again.
 */
@Suppress("UNUSED_PARAMETER", "DEPRECATION_ERROR")
class Settings(
    seen: Int,
    val a: Boolean,
    val b: List<SdkPayload>?,
    val c: Long,
    val d: List<String>?,
    val e: Long,
    val f: Boolean,
    val g: Boolean,
    val h: Double,
    val i: Int,
    val j: String?,
    val k: Int,
    val l: Int,
    val m: Boolean,
    val n: Int,
    val o: Boolean,
    val p: String?,
    val r: String?,
    val s: String?,
    val t: Int,
    val u: Double,
    val w: Boolean,
    val x: String?,
    val y: Int,
    val z: Boolean,
    val aa: Boolean,
    val ab: Boolean,
    marker: SerializationConstructorMarker?
) {
    /**
     * write$Self takes the descriptor from its caller and calls the encoder in ascending index, so
     * the output follows the descriptor's element order.
     */
    companion object {
        /**
         * Writes each element by its index. One at its default is left out unless the format asks
         * for defaults, and a null is never written.
         */
        fun `write$Self`(self: Settings, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Booleans count false as their default: a is written when true, and when false only
            // if the format encodes defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.a) output.encodeBooleanElement(serialDesc, 0, self.a)
            // Each SdkPayload in b is written by GeneratedDataSerializer; an empty list is still
            // written, and only null is left out.
            if (self.b != null) output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(GeneratedDataSerializer), self.b)
            // The Long c is left out at 0L when defaults are off; any other value, a negative one
            // included, is written.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.c != 0L) output.encodeLongElement(serialDesc, 2, self.c)
            if (self.d != null) output.encodeSerializableElement(serialDesc, 3, ArrayListSerializer(StringSerializer), self.d)
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.e != 0L) output.encodeLongElement(serialDesc, 4, self.e)
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.f) output.encodeBooleanElement(serialDesc, 5, self.f)
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.g) output.encodeBooleanElement(serialDesc, 6, self.g)
            // h at 0.0 is left out when defaults are off; -0.0 compares equal to 0.0 here and is
            // left out too, while NaN is unequal and written.
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.h != 0.0) output.encodeDoubleElement(serialDesc, 7, self.h)
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.i != 0) output.encodeIntElement(serialDesc, 8, self.i)
            // Strings are left out only when null, whatever the format's defaults setting.
            if (self.j != null) output.encodeStringElement(serialDesc, 9, self.j)
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.k != 0) output.encodeIntElement(serialDesc, 10, self.k)
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.l != 0) output.encodeIntElement(serialDesc, 11, self.l)
            if (output.shouldEncodeElementDefault(serialDesc, 12) || self.m) output.encodeBooleanElement(serialDesc, 12, self.m)
            if (output.shouldEncodeElementDefault(serialDesc, 13) || self.n != 0) output.encodeIntElement(serialDesc, 13, self.n)
            if (output.shouldEncodeElementDefault(serialDesc, 14) || self.o) output.encodeBooleanElement(serialDesc, 14, self.o)
            if (self.p != null) output.encodeStringElement(serialDesc, 15, self.p)
            if (self.r != null) output.encodeStringElement(serialDesc, 16, self.r)
            if (self.s != null) output.encodeStringElement(serialDesc, 17, self.s)
            if (output.shouldEncodeElementDefault(serialDesc, 18) || self.t != 0) output.encodeIntElement(serialDesc, 18, self.t)
            // u is a Double at index 19, checked against 0.0 like h.
            if (output.shouldEncodeElementDefault(serialDesc, 19) || self.u != 0.0) output.encodeDoubleElement(serialDesc, 19, self.u)
            if (output.shouldEncodeElementDefault(serialDesc, 20) || self.w) output.encodeBooleanElement(serialDesc, 20, self.w)
            if (self.x != null) output.encodeStringElement(serialDesc, 21, self.x)
            // The Int y at 22 is left out at 0 unless defaults are on.
            if (output.shouldEncodeElementDefault(serialDesc, 22) || self.y != 0) output.encodeIntElement(serialDesc, 22, self.y)
            if (output.shouldEncodeElementDefault(serialDesc, 23) || self.z) output.encodeBooleanElement(serialDesc, 23, self.z)
            if (output.shouldEncodeElementDefault(serialDesc, 24) || self.aa) output.encodeBooleanElement(serialDesc, 24, self.aa)
            // ab at index 25 is the last of the 26 elements.
            if (output.shouldEncodeElementDefault(serialDesc, 25) || self.ab) output.encodeBooleanElement(serialDesc, 25, self.ab)
        }
    }
}
