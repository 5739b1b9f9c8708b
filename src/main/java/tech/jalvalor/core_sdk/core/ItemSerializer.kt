/*
 * Reads and writes Item as an empty structure, so each one shows up as an empty object in a format
 * such as JSON. Chunk writes its list of Item through the shared instance.
 */
package tech.jalvalor.core_sdk.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** An element of a Chunk's list. It has no elements of its own. */
class Item

/**
 * Serializer for Item, written like ChunkSerializer. With no elements, any index but the end throws
 * UnknownFieldException.
 */
class ItemSerializer : GeneratedSerializer<Item> {
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): Item {
        val serialDescriptor: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        // A sequential decoder has no elements to give here, so nothing is read; otherwise exactly
        // one index is asked for, and anything but DECODE_DONE fails.
        if (!input.decodeSequentially()) {
            val index: Int = input.decodeElementIndex(serialDescriptor)
            if (index != CompositeDecoder.DECODE_DONE) throw UnknownFieldException(index)
        }
        input.endStructure(serialDescriptor)
        return Item()
    }

    override fun serialize(encoder: Encoder, value: Item) {
        // Opening and closing at once writes no elements.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    companion object {
        val instance: ItemSerializer = ItemSerializer()
        /**
         * instance comes first because the descriptor takes it; with the order swapped, the
         * descriptor would be handed null.
         */
        internal val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("tech.jalvalor.core_sdk.core.Item", instance, 0)
    }
}
