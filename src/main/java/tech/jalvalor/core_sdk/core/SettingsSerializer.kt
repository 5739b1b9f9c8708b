/*
 * Converts Settings values to and from a kotlinx.serialization format as one structure of 26
 * elements at indices 0 to 25. The elements mix Booleans, Longs, Ints, Doubles and Strings with a
 * list of SdkPayload and a list of String. Decoding reads every element in order when the format
 * allows it; otherwise it loops over the indices the format reports and sets one bit per element
 * read in a 26-bit mask. It then passes that mask and all values to the Settings constructor.
 * Encoding delegates element writes to Settings.write$Self between beginStructure and
 * endStructure.
 */
package tech.jalvalor.core_sdk.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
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

class SettingsSerializer : GeneratedSerializer<Settings> {
    /**
     * Reading Companion.descriptor on each access, rather than storing it, lets the companion
     * create instance before the descriptor field below is assigned.
     */
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    /**
     * Position n gives the serializer for element n: index 0 is a Boolean, 1 a list of
     * GeneratedDataSerializer items, 2 a Long, 3 a list of String, and so on up to a Boolean at
     * 25. Adding, removing or reordering an element means changing this array, both decode paths,
     * the constructor call and the descriptor together.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, ArrayListSerializer(GeneratedDataSerializer), LongSerializer, ArrayListSerializer(StringSerializer), LongSerializer, BooleanSerializer, BooleanSerializer, DoubleSerializer, IntSerializer, StringSerializer, IntSerializer, IntSerializer, BooleanSerializer, IntSerializer, BooleanSerializer, StringSerializer, StringSerializer, StringSerializer, IntSerializer, DoubleSerializer, BooleanSerializer, StringSerializer, IntSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): Settings {
        val serialDescriptor: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        // Bit n is set once element n has been read
        var seenMask = 0
        // Each local starts at the value it keeps if its element is never read. That is false for
        // Booleans, 0 for Longs and Ints, 0.0 for Doubles, and null for Strings and lists.
        var flagA = false
        // The two lists are held as Any? so the previous value can be fed back to the decoder;
        // they are cast to their list types only when Settings is built.
        var listB: Any? = null
        var longC = 0L
        var stringListD: Any? = null
        var longE = 0L
        var flagF = false
        var flagG = false
        var doubleH = 0.0
        var intI = 0
        var stringJ: String? = null
        var intK = 0
        var intL = 0
        var flagM = false
        var intN = 0
        var flagO = false
        var stringP: String? = null
        var stringR: String? = null
        var stringS: String? = null
        var intT = 0
        var doubleU = 0.0
        var flagW = false
        var stringX: String? = null
        var intY = 0
        var flagZ = false
        var flagAa = false
        var flagAb = false
        // With sequential decoding the format promises every element in index order, so each is
        // read once by fixed index and no index lookups happen.
        if (input.decodeSequentially()) {
            flagA = input.decodeBooleanElement(serialDescriptor, 0)
            listB = input.decodeSerializableElement(serialDescriptor, 1, ArrayListSerializer(GeneratedDataSerializer), null)
            longC = input.decodeLongElement(serialDescriptor, 2)
            stringListD = input.decodeSerializableElement(serialDescriptor, 3, ArrayListSerializer(StringSerializer), null)
            longE = input.decodeLongElement(serialDescriptor, 4)
            flagF = input.decodeBooleanElement(serialDescriptor, 5)
            flagG = input.decodeBooleanElement(serialDescriptor, 6)
            doubleH = input.decodeDoubleElement(serialDescriptor, 7)
            intI = input.decodeIntElement(serialDescriptor, 8)
            stringJ = input.decodeStringElement(serialDescriptor, 9)
            intK = input.decodeIntElement(serialDescriptor, 10)
            intL = input.decodeIntElement(serialDescriptor, 11)
            flagM = input.decodeBooleanElement(serialDescriptor, 12)
            intN = input.decodeIntElement(serialDescriptor, 13)
            flagO = input.decodeBooleanElement(serialDescriptor, 14)
            stringP = input.decodeStringElement(serialDescriptor, 15)
            stringR = input.decodeStringElement(serialDescriptor, 16)
            stringS = input.decodeStringElement(serialDescriptor, 17)
            intT = input.decodeIntElement(serialDescriptor, 18)
            doubleU = input.decodeDoubleElement(serialDescriptor, 19)
            flagW = input.decodeBooleanElement(serialDescriptor, 20)
            stringX = input.decodeStringElement(serialDescriptor, 21)
            intY = input.decodeIntElement(serialDescriptor, 22)
            flagZ = input.decodeBooleanElement(serialDescriptor, 23)
            flagAa = input.decodeBooleanElement(serialDescriptor, 24)
            flagAb = input.decodeBooleanElement(serialDescriptor, 25)
            // 67108863 is 2^26 - 1, twenty-six one bits, marking all elements 0 to 25 as read.
            seenMask = 67108863
        } else {
            var reading = true
            while (reading) {
                // Returns the next element's index in whatever order the input holds it, or
                // DECODE_DONE when the structure has no more elements.
                val index: Int = input.decodeElementIndex(serialDescriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        reading = false
                    }
                    0 -> {
                        flagA = input.decodeBooleanElement(serialDescriptor, 0)
                        // A repeated scalar index simply overwrites the earlier value; its bit is
                        // already set, so the mask does not change.
                        seenMask = seenMask or 0x1
                    }
                    1 -> {
                        // Passing the earlier listB lets the collection serializer merge with it
                        // when index 1 appears again, instead of starting from nothing.
                        listB = input.decodeSerializableElement(serialDescriptor, 1, ArrayListSerializer(GeneratedDataSerializer), listB)
                        seenMask = seenMask or 0x2
                    }
                    2 -> {
                        longC = input.decodeLongElement(serialDescriptor, 2)
                        seenMask = seenMask or 0x4
                    }
                    3 -> {
                        // As with index 1, the earlier stringListD is handed back so a repeated
                        // index 3 merges with it.
                        stringListD = input.decodeSerializableElement(serialDescriptor, 3, ArrayListSerializer(StringSerializer), stringListD)
                        seenMask = seenMask or 0x8
                    }
                    4 -> {
                        longE = input.decodeLongElement(serialDescriptor, 4)
                        // Each branch sets the bit 1 shl index, so the mask bit always matches the
                        // element number. For example, index 4 gives 0x10 and index 25 gives
                        // 0x2000000.
                        seenMask = seenMask or 0x10
                    }
                    5 -> {
                        flagF = input.decodeBooleanElement(serialDescriptor, 5)
                        seenMask = seenMask or 0x20
                    }
                    6 -> {
                        flagG = input.decodeBooleanElement(serialDescriptor, 6)
                        seenMask = seenMask or 0x40
                    }
                    7 -> {
                        doubleH = input.decodeDoubleElement(serialDescriptor, 7)
                        seenMask = seenMask or 0x80
                    }
                    8 -> {
                        intI = input.decodeIntElement(serialDescriptor, 8)
                        seenMask = seenMask or 0x100
                    }
                    9 -> {
                        stringJ = input.decodeStringElement(serialDescriptor, 9)
                        seenMask = seenMask or 0x200
                    }
                    10 -> {
                        intK = input.decodeIntElement(serialDescriptor, 10)
                        seenMask = seenMask or 0x400
                    }
                    11 -> {
                        intL = input.decodeIntElement(serialDescriptor, 11)
                        seenMask = seenMask or 0x800
                    }
                    12 -> {
                        flagM = input.decodeBooleanElement(serialDescriptor, 12)
                        seenMask = seenMask or 0x1000
                    }
                    13 -> {
                        intN = input.decodeIntElement(serialDescriptor, 13)
                        seenMask = seenMask or 0x2000
                    }
                    14 -> {
                        flagO = input.decodeBooleanElement(serialDescriptor, 14)
                        seenMask = seenMask or 0x4000
                    }
                    15 -> {
                        stringP = input.decodeStringElement(serialDescriptor, 15)
                        seenMask = seenMask or 0x8000
                    }
                    16 -> {
                        stringR = input.decodeStringElement(serialDescriptor, 16)
                        seenMask = seenMask or 0x10000
                    }
                    17 -> {
                        stringS = input.decodeStringElement(serialDescriptor, 17)
                        seenMask = seenMask or 0x20000
                    }
                    18 -> {
                        intT = input.decodeIntElement(serialDescriptor, 18)
                        seenMask = seenMask or 0x40000
                    }
                    19 -> {
                        doubleU = input.decodeDoubleElement(serialDescriptor, 19)
                        seenMask = seenMask or 0x80000
                    }
                    20 -> {
                        flagW = input.decodeBooleanElement(serialDescriptor, 20)
                        seenMask = seenMask or 0x100000
                    }
                    21 -> {
                        stringX = input.decodeStringElement(serialDescriptor, 21)
                        seenMask = seenMask or 0x200000
                    }
                    22 -> {
                        intY = input.decodeIntElement(serialDescriptor, 22)
                        seenMask = seenMask or 0x400000
                    }
                    23 -> {
                        flagZ = input.decodeBooleanElement(serialDescriptor, 23)
                        seenMask = seenMask or 0x800000
                    }
                    24 -> {
                        flagAa = input.decodeBooleanElement(serialDescriptor, 24)
                        seenMask = seenMask or 0x1000000
                    }
                    25 -> {
                        flagAb = input.decodeBooleanElement(serialDescriptor, 25)
                        seenMask = seenMask or 0x2000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed only after the loop or the sequential reads have consumed every
        // element the input holds.
        input.endStructure(serialDescriptor)
        // The mask goes first, so the constructor receives which of the 26 elements were present.
        // Absent elements arrive at the defaults set above, and the trailing null fills the
        // constructor's last parameter.
        return Settings(seenMask, flagA, listB as List<SdkPayload>?, longC, stringListD as List<String>?, longE, flagF, flagG, doubleH, intI, stringJ, intK, intL, flagM, intN, flagO, stringP, stringR, stringS, intT, doubleU, flagW, stringX, intY, flagZ, flagAa, flagAb, null)
    }

    override fun serialize(encoder: Encoder, value: Settings) {
        val serialDescriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        // Element writes are delegated to Settings.write$Self; this method only opens the
        // structure before them and closes it after.
        Settings.`write$Self`(value, output, serialDescriptor)
        output.endStructure(serialDescriptor)
    }

    companion object {
        val instance: SettingsSerializer = SettingsSerializer()
        internal val descriptor: PluginGeneratedSerialDescriptor
        init {
            // The count 26 must equal the number of addElement calls below and the size of the
            // childSerializers array.
            val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("tech.jalvalor.core_sdk.core.g3", instance, 26)
            // true marks the element optional, so an encoded Settings may omit any of the 26
            // elements; deserialize then leaves that value at its default with its bit clear.
            serialDescriptor.addElement("a", true)
            serialDescriptor.addElement("b", true)
            serialDescriptor.addElement("c", true)
            serialDescriptor.addElement("d", true)
            serialDescriptor.addElement("e", true)
            serialDescriptor.addElement("f", true)
            serialDescriptor.addElement("g", true)
            serialDescriptor.addElement("h", true)
            serialDescriptor.addElement("i", true)
            serialDescriptor.addElement("j", true)
            serialDescriptor.addElement("k", true)
            serialDescriptor.addElement("l", true)
            serialDescriptor.addElement("m", true)
            serialDescriptor.addElement("n", true)
            serialDescriptor.addElement("o", true)
            serialDescriptor.addElement("p", true)
            // The names skip "q", so index 16 is "r" and letters no longer match positions. The
            // local variable names follow the letters, so go by index when matching branches to
            // elements.
            serialDescriptor.addElement("r", true)
            serialDescriptor.addElement("s", true)
            serialDescriptor.addElement("t", true)
            serialDescriptor.addElement("u", true)
            // The names also skip "v", so index 20 is "w", and indices 24 and 25 take the
            // two-letter names "aa" and "ab".
            serialDescriptor.addElement("w", true)
            serialDescriptor.addElement("x", true)
            serialDescriptor.addElement("y", true)
            serialDescriptor.addElement("z", true)
            serialDescriptor.addElement("aa", true)
            serialDescriptor.addElement("ab", true)
            // Assigned only after all 26 elements are added, so the field always holds the
            // complete list.
            descriptor = serialDescriptor
        }
    }
}
