/*
 * Serializes a type as a single string. A subclass supplies fromString and toString, and serialize
 * and deserialize only pass that string through the encoder or decoder. The descriptor is a STRING
 * primitive under the given serialName, and whatever fromString throws reaches the caller of
 * deserialize.
 */
package nz.selvania.foss_wallet.ui.screens.create

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stores a value as one string, written by [toString] and read back by [fromString].
 */
internal abstract class StringSerializer<T>(serialName: String) : KSerializer<T> {
    abstract fun fromString(s: String): T

    abstract fun toString(o: T): String

    override val descriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(toString(value))

    override fun deserialize(decoder: Decoder): T = fromString(decoder.decodeString())
}
