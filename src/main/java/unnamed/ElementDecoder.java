/*
 * Declares typed element reads, each addressed by a descriptor and an element index, plus calls
 * that take only the descriptor: decodeElementIndex, decodeEnd and decodeCollectionSize. Two
 * members have defaults that implementations may override, and a static helper gives
 * decodeSerializableElement with optional arguments.
 */
package unnamed;

public interface ElementDecoder {
    Default DEFAULT = Default.INSTANCE;

    final class Default {
        public static final Default INSTANCE = new Default();
    }

    /**
     * Forwards to decodeSerializableElement on the given decoder; any non-null handler ends in
     * UnsupportedOperationException instead. Worked case: mask 9 has the 8 bit set, so null
     * replaces previousValue, while mask 1 passes previousValue through.
     */
    static Object readSerializableValueDefaults(ElementDecoder decoder, ParameterizedElement descriptor, int index, Transformer8 deserializer, Object previousValue, int mask, Object handler) {
        if (handler == null) {
            // bit 3 of the mask means the previous value was left out
            return decoder.decodeSerializableElement(descriptor, index, deserializer, (mask & 8) != 0 ? null : previousValue);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement");
    }

    boolean decodeBoolean(ParameterizedElement descriptor, int index);

    byte decodeByte(ParameterizedElement descriptor, int index);

    char decodeChar(ParameterizedElement descriptor, int index);

    /**
     * The default of -1 reports no known size, since a real size is never negative;
     * implementations that know the count can override it.
     */
    default int decodeCollectionSize(ParameterizedElement descriptor) {
        return -1;
    }

    int decodeElementIndex(ParameterizedElement descriptor);

    double decodeDouble(ParameterizedElement descriptor, int index);

    void decodeEnd(ParameterizedElement descriptor);

    float decodeFloat(ParameterizedElement descriptor, int index);

    int decodeInt(ParameterizedElement descriptor, int index);

    long decodeLong(ParameterizedElement descriptor, int index);

    <T> T decodeNullableSerializableElement(ParameterizedElement descriptor, int index, Transformer8<? extends T> deserializer, T previousValue);

    Value decodeInlineElement(ParameterizedElement descriptor, int index);

    <T> T decodeSerializableElement(ParameterizedElement descriptor, int index, Transformer8<? extends T> deserializer, T previousValue);

    short decodeShort(ParameterizedElement descriptor, int index);

    String decodeString(ParameterizedElement descriptor, int index);

    default boolean supportsReadAll() {
        return false;
    }
}
