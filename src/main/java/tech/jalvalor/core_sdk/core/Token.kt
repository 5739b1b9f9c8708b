/*
 * Holds a decoded Token whose three strings and Tag list must all have been read. The constructor
 * checks the mask first, then unwraps each value, and write$Self writes all four in index order.
 */
package tech.jalvalor.core_sdk.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Wire data of TokenSerializer. All four elements are required: a Token read without one of them
 * fails with MissingFieldException, naming what is missing.
 */
@Suppress("UNUSED_PARAMETER", "DEPRECATION_ERROR")
class Token(seen: Int, a: String?, b: String?, c: String?, d: List<Tag>?, marker: SerializationConstructorMarker?) {
    /**
     * seen = 7, with d unread, gives 7 and 15 = 7, so the check throws for element 3; bits above
     * the low four are ignored.
     */
    init {
        // 15 = 0b1111: every element must have been read.
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, TokenSerializer.descriptor)
    }

    /**
     * These initializers run after the init block, so a missing element throws
     * MissingFieldException before any !! is reached; a read element that is still null fails here
     * with NullPointerException.
     */
    val a: String = a!!
    val b: String = b!!
    val c: String = c!!
    val d: List<Tag> = d!!

    companion object {
        /** Writes all four elements: being required, they have no default to leave out. */
        fun `write$Self`(self: Token, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.a)
            output.encodeStringElement(serialDesc, 1, self.b)
            output.encodeStringElement(serialDesc, 2, self.c)
            output.encodeSerializableElement(serialDesc, 3, ArrayListSerializer(TagSerializer.instance), self.d)
        }
    }
}
