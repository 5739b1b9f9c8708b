/*
 * Holds one decoded Chunk and writes it back through a CompositeEncoder: a Long at index 0, a list
 * of Item at 1, and strings at 2 and 3, in that index order.
 */
package tech.jalvalor.core_sdk.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * Wire data of ChunkSerializer: four optional elements in its index order. An element that was not
 * read arrives at its type's default (0L or null), so the mask is not needed again.
 */
@Suppress("UNUSED_PARAMETER", "DEPRECATION_ERROR")
class Chunk(
    seen: Int,
    val a: Long,
    val b: List<Item>?,
    val c: String?,
    val d: String?,
    marker: SerializationConstructorMarker?
) {
    companion object {
        /**
         * Writes each element by its index. One at its default is left out unless the format asks
         * for defaults, and a null is never written.
         */
        fun `write$Self`(self: Chunk, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // a is left out only when it is 0L and the format does not encode defaults; 5L or -1L
            // is always written.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.a != 0L) output.encodeLongElement(serialDesc, 0, self.a)
            // An empty list is not null, so it is written as an empty list; each Item goes through
            // the shared ItemSerializer.instance.
            if (self.b != null) output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(ItemSerializer.instance), self.b)
            if (self.c != null) output.encodeStringElement(serialDesc, 2, self.c)
            if (self.d != null) output.encodeStringElement(serialDesc, 3, self.d)
        }
    }
}
