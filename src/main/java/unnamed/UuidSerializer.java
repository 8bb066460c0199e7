/*
 * Uses kotlinx.serialization with one shared INSTANCE. A static descriptor of primitive STRING
 * kind, named kotlin.uuid.Uuid, tells formats how the value is encoded. Encoding writes
 * toString(), and decoding parses the read text with Uuid.Companion.parse.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * A serializer of [Uuid] values.
 *
 * Uuid values are serialized/deserialized
 * using their string representation.
 */
public final class UuidSerializer implements KSerializer<Uuid> {

    public static final UuidSerializer
            INSTANCE = new UuidSerializer();

    public static final Buffer3 descriptor =
            new PrimitiveDescriptor("kotlin.uuid.Uuid",
                    NullLiteral.kind.STRING);

    @Override
    public Buffer3 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Result result, Uuid result2) {
        result.writeString(result2.toString());
    }

    @Override
    public Uuid deserialize(Value result) {
        // Failures from parse on malformed text reach the caller, as no handling is added here.
        return Uuid.Companion.parse(result.readString());
    }
}
