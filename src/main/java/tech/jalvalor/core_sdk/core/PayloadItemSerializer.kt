/*
 * Serializes PayloadItem as an empty structure for the list that SdkPayload writes at index 16.
 * Being an object, the serializer is its own single instance.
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

/** An element of an SdkPayload's list. It has no elements of its own. */
class PayloadItem

/**
 * Reads and writes PayloadItem, written like GeneratedDataSerializer. With no elements, any index
 * but the end throws UnknownFieldException.
 */
object PayloadItemSerializer : GeneratedSerializer<PayloadItem> {
    /**
     * The descriptor names the serializer itself and declares zero elements, which matches the
     * empty structure that serialize writes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tech.jalvalor.core_sdk.core.PayloadItem", this, 0)

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): PayloadItem {
        val dec = decoder.beginStructure(descriptor)
        // Only input with no elements gets past this check; the sequential path reads nothing,
        // since there are zero elements to read.
        if (!dec.decodeSequentially()) {
            val index = dec.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) throw UnknownFieldException(index)
        }
        dec.endStructure(descriptor)
        return PayloadItem()
    }

    override fun serialize(encoder: Encoder, value: PayloadItem) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
