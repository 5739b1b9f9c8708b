/*
 * Converts Token values to and from a kotlinx.serialization format as a structure of three Strings
 * at indices 0 to 2 and a list of Tag at index 3. Decoding either reads all four elements in order
 * or loops over the indices the format reports. A four-bit mask records which elements were read,
 * and the mask and values go to the Token constructor. Encoding wraps Token.write$Self in
 * beginStructure and endStructure. Unlike the Chunk and Settings descriptors, this descriptor
 * marks every element as not optional.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

class TokenSerializer : GeneratedSerializer<Token> {
    /**
     * The getter form lets the companion build instance before its descriptor field is assigned.
     */
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    /**
     * Entries match indices 0 to 3, with the Tag list last, and must line up with the decode
     * branches and the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, ArrayListSerializer(TagSerializer.instance))

    override fun deserialize(decoder: Decoder): Token {
        val serialDescriptor: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        // Bit n is set once element n has been read
        var seenMask = 0
        // Locals are declared out of index order; only the index each one is decoded under
        // matters. Unread strings and the list stay null.
        var stringA: String? = null
        var stringC: String? = null
        var listD: Any? = null
        var stringB: String? = null
        // In the sequential path, all four elements are read by fixed index and the mask is set to
        // 15, binary 1111, one bit for each element.
        if (input.decodeSequentially()) {
            stringA = input.decodeStringElement(serialDescriptor, 0)
            stringB = input.decodeStringElement(serialDescriptor, 1)
            stringC = input.decodeStringElement(serialDescriptor, 2)
            listD = input.decodeSerializableElement(serialDescriptor, 3, ArrayListSerializer(TagSerializer.instance), null)
            seenMask = 15
        } else {
            var reading = true
            while (reading) {
                // DECODE_DONE ends the loop. An index outside 0..3 throws UnknownFieldException.
                val index: Int = input.decodeElementIndex(serialDescriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        reading = false
                    }
                    0 -> {
                        stringA = input.decodeStringElement(serialDescriptor, 0)
                        seenMask = seenMask or 0x1
                    }
                    1 -> {
                        stringB = input.decodeStringElement(serialDescriptor, 1)
                        seenMask = seenMask or 0x2
                    }
                    2 -> {
                        stringC = input.decodeStringElement(serialDescriptor, 2)
                        seenMask = seenMask or 0x4
                    }
                    3 -> {
                        // The earlier listD is passed back, so a repeated index 3 merges with the
                        // list read before it.
                        listD = input.decodeSerializableElement(serialDescriptor, 3, ArrayListSerializer(TagSerializer.instance), listD)
                        seenMask = seenMask or 0x8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDescriptor)
        // The mask is passed on without a check here, even though the descriptor marks every
        // element as required. The cast turns the Any? holder into List<Tag>?, and the trailing
        // null fills the constructor's last parameter.
        return Token(seenMask, stringA, stringB, stringC, listD as List<Tag>?, null)
    }

    override fun serialize(encoder: Encoder, value: Token) {
        val serialDescriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        Token.`write$Self`(value, output, serialDescriptor)
        output.endStructure(serialDescriptor)
    }

    companion object {
        val instance: TokenSerializer = TokenSerializer()
        internal val descriptor: PluginGeneratedSerialDescriptor
        init {
            val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("tech.jalvalor.core_sdk.core.i5", instance, 4)
            // false marks the element as not optional, and formats read this through
            // isElementOptional. The same holds for b, c and d below.
            serialDescriptor.addElement("a", false)
            serialDescriptor.addElement("b", false)
            serialDescriptor.addElement("c", false)
            serialDescriptor.addElement("d", false)
            descriptor = serialDescriptor
        }
    }
}
