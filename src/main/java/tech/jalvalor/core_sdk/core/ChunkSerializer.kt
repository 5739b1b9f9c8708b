/*
 * Converts Chunk values to and from any kotlinx.serialization format as a structure of four
 * elements: a Long at index 0, a list of Item at index 1, and Strings at indices 2 and 3. Decoding
 * either reads all four in order or loops over the indices the format reports. Each element read
 * sets a bit in a mask that goes to Chunk's constructor. Encoding hands the element writes to
 * Chunk.write$Self. The companion's descriptor is shared by both directions, so its names and
 * indices must stay in step with childSerializers and the decode branches.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

class ChunkSerializer : GeneratedSerializer<Chunk> {
    /**
     * This is a getter rather than a stored value, so the companion can build instance before its
     * descriptor field is assigned.
     */
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    /**
     * Position n holds the serializer for element n and must match the type each decode branch
     * reads.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer, ArrayListSerializer(ItemSerializer.instance), StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): Chunk {
        val serialDescriptor: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var stringD: String? = null
        // Held as Any? so it can be passed back to the decoder as the previous value; it is cast
        // to List<Item>? only when Chunk is built.
        var listB: Any? = null
        var stringC: String? = null
        // Bit n is set once element n has been read
        var seenMask = 0
        var longA = 0L
        // When the format guarantees every element in index order, each one is read once by fixed
        // index and the mask becomes 15, binary 1111, with all four present.
        if (input.decodeSequentially()) {
            longA = input.decodeLongElement(serialDescriptor, 0)
            listB = input.decodeSerializableElement(serialDescriptor, 1, ArrayListSerializer(ItemSerializer.instance), null)
            stringC = input.decodeStringElement(serialDescriptor, 2)
            stringD = input.decodeStringElement(serialDescriptor, 3)
            seenMask = 15
        } else {
            var reading = true
            while (reading) {
                // DECODE_DONE ends the loop. Any index outside 0..3 throws UnknownFieldException.
                val index: Int = input.decodeElementIndex(serialDescriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        reading = false
                    }
                    0 -> {
                        longA = input.decodeLongElement(serialDescriptor, 0)
                        seenMask = seenMask or 0x1
                    }
                    1 -> {
                        // Passing the earlier listB lets the collection serializer merge with it
                        // if index 1 appears more than once.
                        listB = input.decodeSerializableElement(serialDescriptor, 1, ArrayListSerializer(ItemSerializer.instance), listB)
                        seenMask = seenMask or 0x2
                    }
                    2 -> {
                        stringC = input.decodeStringElement(serialDescriptor, 2)
                        seenMask = seenMask or 0x4
                    }
                    3 -> {
                        stringD = input.decodeStringElement(serialDescriptor, 3)
                        seenMask = seenMask or 0x8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDescriptor)
        // Elements never seen keep their starting values, 0 for longA and null for the rest, with
        // their bits clear; the trailing null fills Chunk's last constructor parameter.
        return Chunk(seenMask, longA, listB as List<Item>?, stringC, stringD, null)
    }

    override fun serialize(encoder: Encoder, value: Chunk) {
        val serialDescriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        Chunk.`write$Self`(value, output, serialDescriptor)
        output.endStructure(serialDescriptor)
    }

    companion object {
        val instance: ChunkSerializer = ChunkSerializer()
        internal val descriptor: PluginGeneratedSerialDescriptor
        init {
            // The count 4 must equal the number of addElement calls below.
            val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("tech.jalvalor.core_sdk.core.d1", instance, 4)
            // true marks the element optional, so an input may omit any of the four; deserialize
            // then keeps the default and leaves that bit clear.
            serialDescriptor.addElement("a", true)
            serialDescriptor.addElement("b", true)
            serialDescriptor.addElement("c", true)
            serialDescriptor.addElement("d", true)
            descriptor = serialDescriptor
        }
    }
}
