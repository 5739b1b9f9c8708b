/*
 * Holds one decoded SdkPayload and writes it back element by element through a CompositeEncoder;
 * Settings nests a list of these at its index 1. Elements are strings, Ints, one Long, Doubles,
 * booleans, and lists of String, Int, Double and PayloadItem.
 */
package tech.jalvalor.core_sdk.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer

/**
 * Wire data of GeneratedDataSerializer: 69 optional elements in its index order. An element that
 * was not read arrives at its type's default (null, 0, 0L, 0.0, false), so the masks are not needed
 * again.
 */
@Suppress("UNUSED_PARAMETER", "DEPRECATION_ERROR")
class SdkPayload(
    seen0: Int,
    seen1: Int,
    seen2: Int,
    val a: String?,
    val b: String?,
    val c: String?,
    val d: String?,
    val e: String?,
    val f: Double,
    val g: Double,
    val h: List<String>?,
    val i: List<Int>?,
    val j: Int,
    val k: Int,
    val l: Int,
    val m: Int,
    val n: String?,
    val o: Int,
    val p: Int,
    val q: List<PayloadItem>?,
    val r: Int,
    val s: Int,
    val t: Int,
    val u: Boolean,
    val v: Int,
    val w: Boolean,
    val x: String?,
    val z: Int,
    val aa: Int,
    val ab: Int,
    val ac: Int,
    val ad: Int,
    val ae: Int,
    val af: String?,
    val ag: Int,
    val ah: String?,
    val ai: Int,
    val aj: String?,
    val ak: Int,
    val al: List<Int>?,
    val am: List<Double>?,
    val an: String?,
    val ao: Int,
    val ap: String?,
    val aq: Long,
    val ar: String?,
    val at: Int,
    val au: Int,
    val av: String?,
    val aw: Int,
    val ax: Int,
    val ay: Int,
    val az: Int,
    val ba: Double,
    val bb: Double,
    val bc: Double,
    val bd: Double,
    val be: Double,
    val bf: Double,
    val bg: Boolean,
    val bh: Double,
    val bi: String?,
    val bj: String?,
    val bk: String?,
    val bl: String?,
    val bm: String?,
    val bn: String?,
    val bo: String?,
    val bp: String?,
    val bq: String?,
    val br: String?,
    val bs: String?,
    marker: SerializationConstructorMarker?
) {
    /**
     * write$Self writes nothing for the masks, and its calls run in ascending index, so the output
     * follows the descriptor's element order.
     */
    companion object {
        /**
         * Writes each element by its index. One at its default is left out unless the format asks
         * for defaults, and a null is never written.
         */
        fun `write$Self`(self: SdkPayload, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Strings 0 to 4 are left out only when null; the format's defaults setting plays no
            // part for them.
            if (self.a != null) output.encodeStringElement(serialDesc, 0, self.a)
            if (self.b != null) output.encodeStringElement(serialDesc, 1, self.b)
            if (self.c != null) output.encodeStringElement(serialDesc, 2, self.c)
            if (self.d != null) output.encodeStringElement(serialDesc, 3, self.d)
            if (self.e != null) output.encodeStringElement(serialDesc, 4, self.e)
            // f is written when it is not 0.0, or always when the format encodes defaults; -0.0
            // equals 0.0 under this comparison and is left out, while NaN is unequal and written.
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.f != 0.0) output.encodeDoubleElement(serialDesc, 5, self.f)
            // g at 6 follows the same rule: g = 2.5 is written whatever the defaults setting.
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.g != 0.0) output.encodeDoubleElement(serialDesc, 6, self.g)
            // h, a list of String, goes through ArrayListSerializer; a null list is left out,
            // while an empty list is written as an empty list.
            if (self.h != null) output.encodeSerializableElement(serialDesc, 7, ArrayListSerializer(StringSerializer), self.h)
            // i, a list of Int, follows the same null rule; the Ints inside are all written, 0
            // included.
            if (self.i != null) output.encodeSerializableElement(serialDesc, 8, ArrayListSerializer(IntSerializer), self.i)
            // Ints 9 to 12 are left out at 0 when defaults are off: j = 0 writes nothing, and j =
            // -3 writes -3.
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.j != 0) output.encodeIntElement(serialDesc, 9, self.j)
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.k != 0) output.encodeIntElement(serialDesc, 10, self.k)
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.l != 0) output.encodeIntElement(serialDesc, 11, self.l)
            // The encoder is asked about defaults first, for every element, before the value is
            // compared.
            if (output.shouldEncodeElementDefault(serialDesc, 12) || self.m != 0) output.encodeIntElement(serialDesc, 12, self.m)
            // n, a String, is index 13, between two runs of Ints.
            if (self.n != null) output.encodeStringElement(serialDesc, 13, self.n)
            // o and p at 14 and 15 are Ints, left out at 0 unless defaults are on.
            if (output.shouldEncodeElementDefault(serialDesc, 14) || self.o != 0) output.encodeIntElement(serialDesc, 14, self.o)
            if (output.shouldEncodeElementDefault(serialDesc, 15) || self.p != 0) output.encodeIntElement(serialDesc, 15, self.p)
            // q is a list of PayloadItem written through PayloadItemSerializer, with each item an
            // empty structure.
            if (self.q != null) output.encodeSerializableElement(serialDesc, 16, ArrayListSerializer(PayloadItemSerializer), self.q)
            // r, s and t at 17 to 19 follow the same zero rule.
            if (output.shouldEncodeElementDefault(serialDesc, 17) || self.r != 0) output.encodeIntElement(serialDesc, 17, self.r)
            if (output.shouldEncodeElementDefault(serialDesc, 18) || self.s != 0) output.encodeIntElement(serialDesc, 18, self.s)
            if (output.shouldEncodeElementDefault(serialDesc, 19) || self.t != 0) output.encodeIntElement(serialDesc, 19, self.t)
            // u at 20 and w at 22 are booleans: written when true, and when false only if the
            // format encodes defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 20) || self.u) output.encodeBooleanElement(serialDesc, 20, self.u)
            // v at 21 is an Int between the two booleans.
            if (output.shouldEncodeElementDefault(serialDesc, 21) || self.v != 0) output.encodeIntElement(serialDesc, 21, self.v)
            if (output.shouldEncodeElementDefault(serialDesc, 22) || self.w) output.encodeBooleanElement(serialDesc, 22, self.w)
            // x is 23 and z is 24: indices run by position in the constructor, with no y between
            // them.
            if (self.x != null) output.encodeStringElement(serialDesc, 23, self.x)
            // Ints 24 to 29 follow the zero rule of 9 to 12.
            if (output.shouldEncodeElementDefault(serialDesc, 24) || self.z != 0) output.encodeIntElement(serialDesc, 24, self.z)
            if (output.shouldEncodeElementDefault(serialDesc, 25) || self.aa != 0) output.encodeIntElement(serialDesc, 25, self.aa)
            if (output.shouldEncodeElementDefault(serialDesc, 26) || self.ab != 0) output.encodeIntElement(serialDesc, 26, self.ab)
            if (output.shouldEncodeElementDefault(serialDesc, 27) || self.ac != 0) output.encodeIntElement(serialDesc, 27, self.ac)
            if (output.shouldEncodeElementDefault(serialDesc, 28) || self.ad != 0) output.encodeIntElement(serialDesc, 28, self.ad)
            if (output.shouldEncodeElementDefault(serialDesc, 29) || self.ae != 0) output.encodeIntElement(serialDesc, 29, self.ae)
            // Strings and Ints alternate from 30 to 35, each keeping its own rule: null for
            // strings and 0 for Ints.
            if (self.af != null) output.encodeStringElement(serialDesc, 30, self.af)
            if (output.shouldEncodeElementDefault(serialDesc, 31) || self.ag != 0) output.encodeIntElement(serialDesc, 31, self.ag)
            if (self.ah != null) output.encodeStringElement(serialDesc, 32, self.ah)
            if (output.shouldEncodeElementDefault(serialDesc, 33) || self.ai != 0) output.encodeIntElement(serialDesc, 33, self.ai)
            if (self.aj != null) output.encodeStringElement(serialDesc, 34, self.aj)
            if (output.shouldEncodeElementDefault(serialDesc, 35) || self.ak != 0) output.encodeIntElement(serialDesc, 35, self.ak)
            // al and am are lists of Int and of Double; as with h, only a null list is left out.
            if (self.al != null) output.encodeSerializableElement(serialDesc, 36, ArrayListSerializer(IntSerializer), self.al)
            if (self.am != null) output.encodeSerializableElement(serialDesc, 37, ArrayListSerializer(DoubleSerializer), self.am)
            if (self.an != null) output.encodeStringElement(serialDesc, 38, self.an)
            if (output.shouldEncodeElementDefault(serialDesc, 39) || self.ao != 0) output.encodeIntElement(serialDesc, 39, self.ao)
            if (self.ap != null) output.encodeStringElement(serialDesc, 40, self.ap)
            // aq at 41 is the only Long here, left out at 0L unless defaults are on.
            if (output.shouldEncodeElementDefault(serialDesc, 41) || self.aq != 0L) output.encodeLongElement(serialDesc, 41, self.aq)
            // ar is 42 and at is 43, again following position and not the letters.
            if (self.ar != null) output.encodeStringElement(serialDesc, 42, self.ar)
            if (output.shouldEncodeElementDefault(serialDesc, 43) || self.at != 0) output.encodeIntElement(serialDesc, 43, self.at)
            if (output.shouldEncodeElementDefault(serialDesc, 44) || self.au != 0) output.encodeIntElement(serialDesc, 44, self.au)
            // av at 45, a String, breaks the Int run from 43 to 49.
            if (self.av != null) output.encodeStringElement(serialDesc, 45, self.av)
            if (output.shouldEncodeElementDefault(serialDesc, 46) || self.aw != 0) output.encodeIntElement(serialDesc, 46, self.aw)
            if (output.shouldEncodeElementDefault(serialDesc, 47) || self.ax != 0) output.encodeIntElement(serialDesc, 47, self.ax)
            if (output.shouldEncodeElementDefault(serialDesc, 48) || self.ay != 0) output.encodeIntElement(serialDesc, 48, self.ay)
            // az at 49 ends that Int run; index 50 starts the Doubles.
            if (output.shouldEncodeElementDefault(serialDesc, 49) || self.az != 0) output.encodeIntElement(serialDesc, 49, self.az)
            // Doubles 50 to 55 follow f's rule, so 0.0 and -0.0 are left out unless defaults are
            // on, while 0.5 or NaN is written.
            if (output.shouldEncodeElementDefault(serialDesc, 50) || self.ba != 0.0) output.encodeDoubleElement(serialDesc, 50, self.ba)
            if (output.shouldEncodeElementDefault(serialDesc, 51) || self.bb != 0.0) output.encodeDoubleElement(serialDesc, 51, self.bb)
            if (output.shouldEncodeElementDefault(serialDesc, 52) || self.bc != 0.0) output.encodeDoubleElement(serialDesc, 52, self.bc)
            if (output.shouldEncodeElementDefault(serialDesc, 53) || self.bd != 0.0) output.encodeDoubleElement(serialDesc, 53, self.bd)
            if (output.shouldEncodeElementDefault(serialDesc, 54) || self.be != 0.0) output.encodeDoubleElement(serialDesc, 54, self.be)
            if (output.shouldEncodeElementDefault(serialDesc, 55) || self.bf != 0.0) output.encodeDoubleElement(serialDesc, 55, self.bf)
            // bg at 56 is a boolean among the Doubles; bh at 57 goes back to the Double rule.
            if (output.shouldEncodeElementDefault(serialDesc, 56) || self.bg) output.encodeBooleanElement(serialDesc, 56, self.bg)
            if (output.shouldEncodeElementDefault(serialDesc, 57) || self.bh != 0.0) output.encodeDoubleElement(serialDesc, 57, self.bh)
            // Strings 58 to 68 close the record, eleven in a row, each checked for null alone.
            if (self.bi != null) output.encodeStringElement(serialDesc, 58, self.bi)
            if (self.bj != null) output.encodeStringElement(serialDesc, 59, self.bj)
            if (self.bk != null) output.encodeStringElement(serialDesc, 60, self.bk)
            if (self.bl != null) output.encodeStringElement(serialDesc, 61, self.bl)
            if (self.bm != null) output.encodeStringElement(serialDesc, 62, self.bm)
            if (self.bn != null) output.encodeStringElement(serialDesc, 63, self.bn)
            if (self.bo != null) output.encodeStringElement(serialDesc, 64, self.bo)
            if (self.bp != null) output.encodeStringElement(serialDesc, 65, self.bp)
            if (self.bq != null) output.encodeStringElement(serialDesc, 66, self.bq)
            if (self.br != null) output.encodeStringElement(serialDesc, 67, self.br)
            // bs at 68 is the last of the 69 elements, indices 0 to 68.
            if (self.bs != null) output.encodeStringElement(serialDesc, 68, self.bs)
        }
    }
}
