/*
 * Maps an SdkPayload to and from a structure of 69 optional elements named "a" through "bs", for
 * use with any kotlinx.serialization format. The descriptor fixes each element's name and index,
 * and childSerializers gives the element types in that same index order. deserialize reads values
 * by index into local variables and records in three Int bitmasks which indices were read, then
 * passes the masks and values to the SdkPayload constructor. Encoding hands the writing of
 * elements to SdkPayload.`write$Self`. Adding, removing or reordering an element means changing
 * the descriptor, childSerializers, both decode paths and the constructor call together.
 */
package tech.jalvalor.core_sdk.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Singleton serializer. As a GeneratedSerializer it exposes childSerializers besides descriptor,
 * serialize and deserialize. It holds no mutable state between calls, because all decoding state
 * lives in locals of deserialize.
 */
object GeneratedDataSerializer : GeneratedSerializer<SdkPayload> {
    /**
     * The element count 69 passed here must equal the number of addElement calls below. The serial
     * name "tech.jalvalor.core_sdk.core.g2" is the type name formats see, not the Kotlin class
     * name. Each addElement takes the next index, so the call order defines the indices used in
     * childSerializers and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tech.jalvalor.core_sdk.core.g2", this, 69).apply {
        // The second argument marks every element optional, so a decoder does not reject input
        // that leaves any of them out. Missing elements keep the placeholder values set in
        // deserialize.
        addElement("a", true)
        addElement("b", true)
        addElement("c", true)
        addElement("d", true)
        addElement("e", true)
        addElement("f", true)
        addElement("g", true)
        addElement("h", true)
        addElement("i", true)
        addElement("j", true)
        addElement("k", true)
        addElement("l", true)
        addElement("m", true)
        addElement("n", true)
        addElement("o", true)
        addElement("p", true)
        addElement("q", true)
        addElement("r", true)
        addElement("s", true)
        addElement("t", true)
        addElement("u", true)
        addElement("v", true)
        addElement("w", true)
        addElement("x", true)
        // The names skip "y", so "z" sits at index 24, right after "x" at 23. Match elements by
        // their position in this list, not by alphabetical order.
        addElement("z", true)
        addElement("aa", true)
        addElement("ab", true)
        addElement("ac", true)
        addElement("ad", true)
        addElement("ae", true)
        addElement("af", true)
        addElement("ag", true)
        addElement("ah", true)
        addElement("ai", true)
        addElement("aj", true)
        addElement("ak", true)
        addElement("al", true)
        addElement("am", true)
        addElement("an", true)
        addElement("ao", true)
        addElement("ap", true)
        addElement("aq", true)
        addElement("ar", true)
        // The names skip "as", so "at" is index 43 and the list ends with "bs" at index 68.
        addElement("at", true)
        addElement("au", true)
        addElement("av", true)
        addElement("aw", true)
        addElement("ax", true)
        addElement("ay", true)
        addElement("az", true)
        addElement("ba", true)
        addElement("bb", true)
        addElement("bc", true)
        addElement("bd", true)
        addElement("be", true)
        addElement("bf", true)
        addElement("bg", true)
        addElement("bh", true)
        addElement("bi", true)
        addElement("bj", true)
        addElement("bk", true)
        addElement("bl", true)
        addElement("bm", true)
        addElement("bn", true)
        addElement("bo", true)
        addElement("bp", true)
        addElement("bq", true)
        addElement("br", true)
        addElement("bs", true)
    }

    /**
     * Entry n is the serializer for descriptor element n, so this array must stay in step with the
     * addElement order. For example, index 7 is a list of strings, 16 a list read with
     * PayloadItemSerializer, 41 the only Long, and 56 a Boolean among the Doubles. Changing one
     * element's type here also requires changing the matching decode call in both branches of
     * deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        DoubleSerializer,
        DoubleSerializer,
        ArrayListSerializer(StringSerializer),
        ArrayListSerializer(IntSerializer),
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        StringSerializer,
        IntSerializer,
        IntSerializer,
        ArrayListSerializer(PayloadItemSerializer),
        IntSerializer,
        IntSerializer,
        IntSerializer,
        BooleanSerializer,
        IntSerializer,
        BooleanSerializer,
        StringSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        StringSerializer,
        IntSerializer,
        StringSerializer,
        IntSerializer,
        StringSerializer,
        IntSerializer,
        ArrayListSerializer(IntSerializer),
        ArrayListSerializer(DoubleSerializer),
        StringSerializer,
        IntSerializer,
        StringSerializer,
        LongSerializer,
        StringSerializer,
        IntSerializer,
        IntSerializer,
        StringSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        DoubleSerializer,
        DoubleSerializer,
        DoubleSerializer,
        DoubleSerializer,
        DoubleSerializer,
        DoubleSerializer,
        BooleanSerializer,
        DoubleSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer
    )

    /**
     * Reads one SdkPayload from the decoder by either the sequential path or the index-driven
     * loop, depending on what the format reports. Both paths fill the same locals and masks, so
     * the constructor call at the end is shared.
     */
    override fun deserialize(decoder: Decoder): SdkPayload {
        // This beginStructure must be paired with the endStructure call below, using the same
        // descriptor. Every element read in between goes through dec, not the outer decoder.
        val dec = decoder.beginStructure(descriptor)

        // Bitmasks of the elements present: seen0 covers 0..31, seen1 32..63, seen2 64..68
        var seen0 = 0
        // Element n sets bit n mod 32 of mask n / 32. For example, element 41 ("aq") sets seen1
        // bit 9, and element 64 ("bo") sets seen2 bit 0.
        var seen1 = 0
        var seen2 = 0

        // These are placeholders for elements never read: null for strings and lists, 0, 0.0 or 0L
        // for numbers, and false for booleans. The strings and lists need nullable types only
        // because null is their placeholder; decodeStringElement itself returns a non-null String.
        var a: String? = null
        var b: String? = null
        var c: String? = null
        var d: String? = null
        var e: String? = null
        var f = 0.0
        var g = 0.0
        var h: List<String>? = null
        var i: List<Int>? = null
        var j = 0
        var k = 0
        var l = 0
        var m = 0
        var n: String? = null
        var o = 0
        var p = 0
        var q: List<PayloadItem>? = null
        var r = 0
        var s = 0
        var t = 0
        var u = false
        var v = 0
        var w = false
        var x: String? = null
        var z = 0
        var aa = 0
        var ab = 0
        var ac = 0
        var ad = 0
        var ae = 0
        var af: String? = null
        var ag = 0
        var ah: String? = null
        var ai = 0
        var aj: String? = null
        var ak = 0
        var al: List<Int>? = null
        var am: List<Double>? = null
        var an: String? = null
        var ao = 0
        var ap: String? = null
        // This is the only Long placeholder, matching LongSerializer at index 41 in
        // childSerializers.
        var aq = 0L
        var ar: String? = null
        var at = 0
        var au = 0
        var av: String? = null
        var aw = 0
        var ax = 0
        var ay = 0
        var az = 0
        var ba = 0.0
        var bb = 0.0
        var bc = 0.0
        var bd = 0.0
        var be = 0.0
        var bf = 0.0
        var bg = false
        var bh = 0.0
        var bi: String? = null
        var bj: String? = null
        var bk: String? = null
        var bl: String? = null
        var bm: String? = null
        var bn: String? = null
        var bo: String? = null
        var bp: String? = null
        var bq: String? = null
        var br: String? = null
        var bs: String? = null

        // A format returns true here only when it will supply every element in index order with no
        // index markers. This branch therefore reads 0 through 68 straight through and never
        // checks for DECODE_DONE. Its decode calls must use exactly the types childSerializers
        // lists.
        if (dec.decodeSequentially()) {
            // Every element is present, in declaration order
            a = dec.decodeStringElement(descriptor, 0)
            b = dec.decodeStringElement(descriptor, 1)
            c = dec.decodeStringElement(descriptor, 2)
            d = dec.decodeStringElement(descriptor, 3)
            e = dec.decodeStringElement(descriptor, 4)
            f = dec.decodeDoubleElement(descriptor, 5)
            g = dec.decodeDoubleElement(descriptor, 6)
            // This path has no earlier value, so null is passed as the previous value of each
            // list.
            h = dec.decodeSerializableElement(descriptor, 7, ArrayListSerializer(StringSerializer), null)
            i = dec.decodeSerializableElement(descriptor, 8, ArrayListSerializer(IntSerializer), null)
            j = dec.decodeIntElement(descriptor, 9)
            k = dec.decodeIntElement(descriptor, 10)
            l = dec.decodeIntElement(descriptor, 11)
            m = dec.decodeIntElement(descriptor, 12)
            n = dec.decodeStringElement(descriptor, 13)
            o = dec.decodeIntElement(descriptor, 14)
            p = dec.decodeIntElement(descriptor, 15)
            q = dec.decodeSerializableElement(descriptor, 16, ArrayListSerializer(PayloadItemSerializer), null)
            r = dec.decodeIntElement(descriptor, 17)
            s = dec.decodeIntElement(descriptor, 18)
            t = dec.decodeIntElement(descriptor, 19)
            u = dec.decodeBooleanElement(descriptor, 20)
            v = dec.decodeIntElement(descriptor, 21)
            w = dec.decodeBooleanElement(descriptor, 22)
            x = dec.decodeStringElement(descriptor, 23)
            z = dec.decodeIntElement(descriptor, 24)
            aa = dec.decodeIntElement(descriptor, 25)
            ab = dec.decodeIntElement(descriptor, 26)
            ac = dec.decodeIntElement(descriptor, 27)
            ad = dec.decodeIntElement(descriptor, 28)
            ae = dec.decodeIntElement(descriptor, 29)
            af = dec.decodeStringElement(descriptor, 30)
            ag = dec.decodeIntElement(descriptor, 31)
            ah = dec.decodeStringElement(descriptor, 32)
            ai = dec.decodeIntElement(descriptor, 33)
            aj = dec.decodeStringElement(descriptor, 34)
            ak = dec.decodeIntElement(descriptor, 35)
            al = dec.decodeSerializableElement(descriptor, 36, ArrayListSerializer(IntSerializer), null)
            am = dec.decodeSerializableElement(descriptor, 37, ArrayListSerializer(DoubleSerializer), null)
            an = dec.decodeStringElement(descriptor, 38)
            ao = dec.decodeIntElement(descriptor, 39)
            ap = dec.decodeStringElement(descriptor, 40)
            // Index 41 is read with decodeLongElement, the only element of that width.
            aq = dec.decodeLongElement(descriptor, 41)
            ar = dec.decodeStringElement(descriptor, 42)
            at = dec.decodeIntElement(descriptor, 43)
            au = dec.decodeIntElement(descriptor, 44)
            av = dec.decodeStringElement(descriptor, 45)
            aw = dec.decodeIntElement(descriptor, 46)
            ax = dec.decodeIntElement(descriptor, 47)
            ay = dec.decodeIntElement(descriptor, 48)
            az = dec.decodeIntElement(descriptor, 49)
            ba = dec.decodeDoubleElement(descriptor, 50)
            bb = dec.decodeDoubleElement(descriptor, 51)
            bc = dec.decodeDoubleElement(descriptor, 52)
            bd = dec.decodeDoubleElement(descriptor, 53)
            be = dec.decodeDoubleElement(descriptor, 54)
            bf = dec.decodeDoubleElement(descriptor, 55)
            bg = dec.decodeBooleanElement(descriptor, 56)
            bh = dec.decodeDoubleElement(descriptor, 57)
            bi = dec.decodeStringElement(descriptor, 58)
            bj = dec.decodeStringElement(descriptor, 59)
            bk = dec.decodeStringElement(descriptor, 60)
            bl = dec.decodeStringElement(descriptor, 61)
            bm = dec.decodeStringElement(descriptor, 62)
            bn = dec.decodeStringElement(descriptor, 63)
            bo = dec.decodeStringElement(descriptor, 64)
            bp = dec.decodeStringElement(descriptor, 65)
            bq = dec.decodeStringElement(descriptor, 66)
            br = dec.decodeStringElement(descriptor, 67)
            bs = dec.decodeStringElement(descriptor, 68)
            // All bits are set because every element was read. -1 fills all 32 bits of seen0
            // (elements 0..31) and of seen1 (32..63). 31 is binary 11111, the five bits for
            // elements 64..68 in seen2.
            seen0 = -1
            seen1 = -1
            seen2 = 31
        } else {
            // The loop asks the format which element comes next, in whatever order the input
            // holds, until DECODE_DONE. An element that appears twice is read again and its bit
            // set again, so for scalar elements the later value wins.
            while (true) {
                // Any returned index outside 0..68 other than DECODE_DONE, including
                // CompositeDecoder.UNKNOWN_NAME, ends decoding with UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    // DECODE_DONE signals that no elements remain. This is the loop's only normal
                    // exit, and elements not yet seen keep their placeholders.
                    CompositeDecoder.DECODE_DONE -> break
                    // Each branch reads its element with the decode call for its type, then ORs
                    // that element's bit into the mask. The masks therefore end up listing exactly
                    // the indices found in the input.
                    0 -> { a = dec.decodeStringElement(descriptor, 0); seen0 = seen0 or (1 shl 0) }
                    1 -> { b = dec.decodeStringElement(descriptor, 1); seen0 = seen0 or (1 shl 1) }
                    2 -> { c = dec.decodeStringElement(descriptor, 2); seen0 = seen0 or (1 shl 2) }
                    3 -> { d = dec.decodeStringElement(descriptor, 3); seen0 = seen0 or (1 shl 3) }
                    4 -> { e = dec.decodeStringElement(descriptor, 4); seen0 = seen0 or (1 shl 4) }
                    5 -> { f = dec.decodeDoubleElement(descriptor, 5); seen0 = seen0 or (1 shl 5) }
                    6 -> { g = dec.decodeDoubleElement(descriptor, 6); seen0 = seen0 or (1 shl 6) }
                    // The list read so far is passed as the previous value. If the key repeats,
                    // the list serializer gets what was already decoded instead of null.
                    7 -> { h = dec.decodeSerializableElement(descriptor, 7, ArrayListSerializer(StringSerializer), h); seen0 = seen0 or (1 shl 7) }
                    8 -> { i = dec.decodeSerializableElement(descriptor, 8, ArrayListSerializer(IntSerializer), i); seen0 = seen0 or (1 shl 8) }
                    9 -> { j = dec.decodeIntElement(descriptor, 9); seen0 = seen0 or (1 shl 9) }
                    10 -> { k = dec.decodeIntElement(descriptor, 10); seen0 = seen0 or (1 shl 10) }
                    11 -> { l = dec.decodeIntElement(descriptor, 11); seen0 = seen0 or (1 shl 11) }
                    12 -> { m = dec.decodeIntElement(descriptor, 12); seen0 = seen0 or (1 shl 12) }
                    13 -> { n = dec.decodeStringElement(descriptor, 13); seen0 = seen0 or (1 shl 13) }
                    14 -> { o = dec.decodeIntElement(descriptor, 14); seen0 = seen0 or (1 shl 14) }
                    15 -> { p = dec.decodeIntElement(descriptor, 15); seen0 = seen0 or (1 shl 15) }
                    16 -> { q = dec.decodeSerializableElement(descriptor, 16, ArrayListSerializer(PayloadItemSerializer), q); seen0 = seen0 or (1 shl 16) }
                    17 -> { r = dec.decodeIntElement(descriptor, 17); seen0 = seen0 or (1 shl 17) }
                    18 -> { s = dec.decodeIntElement(descriptor, 18); seen0 = seen0 or (1 shl 18) }
                    19 -> { t = dec.decodeIntElement(descriptor, 19); seen0 = seen0 or (1 shl 19) }
                    20 -> { u = dec.decodeBooleanElement(descriptor, 20); seen0 = seen0 or (1 shl 20) }
                    21 -> { v = dec.decodeIntElement(descriptor, 21); seen0 = seen0 or (1 shl 21) }
                    22 -> { w = dec.decodeBooleanElement(descriptor, 22); seen0 = seen0 or (1 shl 22) }
                    23 -> { x = dec.decodeStringElement(descriptor, 23); seen0 = seen0 or (1 shl 23) }
                    24 -> { z = dec.decodeIntElement(descriptor, 24); seen0 = seen0 or (1 shl 24) }
                    25 -> { aa = dec.decodeIntElement(descriptor, 25); seen0 = seen0 or (1 shl 25) }
                    26 -> { ab = dec.decodeIntElement(descriptor, 26); seen0 = seen0 or (1 shl 26) }
                    27 -> { ac = dec.decodeIntElement(descriptor, 27); seen0 = seen0 or (1 shl 27) }
                    28 -> { ad = dec.decodeIntElement(descriptor, 28); seen0 = seen0 or (1 shl 28) }
                    29 -> { ae = dec.decodeIntElement(descriptor, 29); seen0 = seen0 or (1 shl 29) }
                    30 -> { af = dec.decodeStringElement(descriptor, 30); seen0 = seen0 or (1 shl 30) }
                    // Setting bit 31 makes seen0 negative as an Int, so test individual bits with
                    // a mask rather than comparing seen0 against zero.
                    31 -> { ag = dec.decodeIntElement(descriptor, 31); seen0 = seen0 or (1 shl 31) }
                    // From index 32 the bits restart at 0, now in seen1.
                    32 -> { ah = dec.decodeStringElement(descriptor, 32); seen1 = seen1 or (1 shl 0) }
                    33 -> { ai = dec.decodeIntElement(descriptor, 33); seen1 = seen1 or (1 shl 1) }
                    34 -> { aj = dec.decodeStringElement(descriptor, 34); seen1 = seen1 or (1 shl 2) }
                    35 -> { ak = dec.decodeIntElement(descriptor, 35); seen1 = seen1 or (1 shl 3) }
                    36 -> { al = dec.decodeSerializableElement(descriptor, 36, ArrayListSerializer(IntSerializer), al); seen1 = seen1 or (1 shl 4) }
                    37 -> { am = dec.decodeSerializableElement(descriptor, 37, ArrayListSerializer(DoubleSerializer), am); seen1 = seen1 or (1 shl 5) }
                    38 -> { an = dec.decodeStringElement(descriptor, 38); seen1 = seen1 or (1 shl 6) }
                    39 -> { ao = dec.decodeIntElement(descriptor, 39); seen1 = seen1 or (1 shl 7) }
                    40 -> { ap = dec.decodeStringElement(descriptor, 40); seen1 = seen1 or (1 shl 8) }
                    41 -> { aq = dec.decodeLongElement(descriptor, 41); seen1 = seen1 or (1 shl 9) }
                    42 -> { ar = dec.decodeStringElement(descriptor, 42); seen1 = seen1 or (1 shl 10) }
                    43 -> { at = dec.decodeIntElement(descriptor, 43); seen1 = seen1 or (1 shl 11) }
                    44 -> { au = dec.decodeIntElement(descriptor, 44); seen1 = seen1 or (1 shl 12) }
                    45 -> { av = dec.decodeStringElement(descriptor, 45); seen1 = seen1 or (1 shl 13) }
                    46 -> { aw = dec.decodeIntElement(descriptor, 46); seen1 = seen1 or (1 shl 14) }
                    47 -> { ax = dec.decodeIntElement(descriptor, 47); seen1 = seen1 or (1 shl 15) }
                    48 -> { ay = dec.decodeIntElement(descriptor, 48); seen1 = seen1 or (1 shl 16) }
                    49 -> { az = dec.decodeIntElement(descriptor, 49); seen1 = seen1 or (1 shl 17) }
                    50 -> { ba = dec.decodeDoubleElement(descriptor, 50); seen1 = seen1 or (1 shl 18) }
                    51 -> { bb = dec.decodeDoubleElement(descriptor, 51); seen1 = seen1 or (1 shl 19) }
                    52 -> { bc = dec.decodeDoubleElement(descriptor, 52); seen1 = seen1 or (1 shl 20) }
                    53 -> { bd = dec.decodeDoubleElement(descriptor, 53); seen1 = seen1 or (1 shl 21) }
                    54 -> { be = dec.decodeDoubleElement(descriptor, 54); seen1 = seen1 or (1 shl 22) }
                    55 -> { bf = dec.decodeDoubleElement(descriptor, 55); seen1 = seen1 or (1 shl 23) }
                    56 -> { bg = dec.decodeBooleanElement(descriptor, 56); seen1 = seen1 or (1 shl 24) }
                    57 -> { bh = dec.decodeDoubleElement(descriptor, 57); seen1 = seen1 or (1 shl 25) }
                    58 -> { bi = dec.decodeStringElement(descriptor, 58); seen1 = seen1 or (1 shl 26) }
                    59 -> { bj = dec.decodeStringElement(descriptor, 59); seen1 = seen1 or (1 shl 27) }
                    60 -> { bk = dec.decodeStringElement(descriptor, 60); seen1 = seen1 or (1 shl 28) }
                    61 -> { bl = dec.decodeStringElement(descriptor, 61); seen1 = seen1 or (1 shl 29) }
                    62 -> { bm = dec.decodeStringElement(descriptor, 62); seen1 = seen1 or (1 shl 30) }
                    63 -> { bn = dec.decodeStringElement(descriptor, 63); seen1 = seen1 or (1 shl 31) }
                    // Indices 64..68 use only the low five bits of seen2; bits 5 and up stay
                    // clear.
                    64 -> { bo = dec.decodeStringElement(descriptor, 64); seen2 = seen2 or (1 shl 0) }
                    65 -> { bp = dec.decodeStringElement(descriptor, 65); seen2 = seen2 or (1 shl 1) }
                    66 -> { bq = dec.decodeStringElement(descriptor, 66); seen2 = seen2 or (1 shl 2) }
                    67 -> { br = dec.decodeStringElement(descriptor, 67); seen2 = seen2 or (1 shl 3) }
                    68 -> { bs = dec.decodeStringElement(descriptor, 68); seen2 = seen2 or (1 shl 4) }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // This is reached only after the whole structure has been read. When UnknownFieldException
        // or a failed element read is thrown above, it is skipped and the structure is left open.
        dec.endStructure(descriptor)

        // The arguments are the three masks first, then the 69 values in descriptor index order,
        // then a trailing null. A value whose bit is clear is still the placeholder from above, so
        // only the masks distinguish a read 0 or false from a missing one.
        return SdkPayload(
            seen0, seen1, seen2,
            a,b,c,d,e,f,g,h,i,j,
            k,l,m,n,o,p,q,r,s,t,
            u,v,w,x,z,aa,ab,ac,ad,ae,
            af,ag,ah,ai,aj,ak,al,am,an,ao,
            ap,aq,ar,at,au,av,aw,ax,ay,az,
            ba,bb,bc,bd,be,bf,bg,bh,bi,bj,
            bk,bl,bm,bn,bo,bp,bq,br,bs,
            null
        )
    }

    /**
     * Opens the structure with this descriptor and has SdkPayload.`write$Self` emit the elements
     * into it. That method's element indices and types must therefore agree with descriptor and
     * childSerializers. This object writes no element itself.
     */
    override fun serialize(encoder: Encoder, value: SdkPayload) {
        val enc = encoder.beginStructure(descriptor)
        SdkPayload.`write$Self`(value, enc, descriptor)
        // Closes the structure after `write$Self` returns. There is no try/finally, so an
        // exception inside `write$Self` skips this call.
        enc.endStructure(descriptor)
    }
}
