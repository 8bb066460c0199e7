package unnamed;

public interface ElementDecoder {
    Default DEFAULT = Default.INSTANCE;

    final class Default {
        public static final Default INSTANCE = new Default();
    }

    static Object readSerializableValueDefaults(ElementDecoder elementDecoder, ParameterizedElement parameterizedElement, int i, Transformer8 transformer8, Object obj, int mask, Object handler) {
        if (handler == null) {
            // bit 3 of the mask means the previous value was left out
            return elementDecoder.decodeSerializableElement(parameterizedElement, i, transformer8, (mask & 8) != 0 ? null : obj);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement");
    }

    boolean decodeBoolean(ParameterizedElement parameterizedElement, int i);

    byte decodeByte(ParameterizedElement parameterizedElement, int i);

    char decodeChar(ParameterizedElement parameterizedElement, int i);

    default int decodeCollectionSize(ParameterizedElement parameterizedElement) {
        return -1;
    }

    int decodeElementIndex(ParameterizedElement parameterizedElement);

    double decodeDouble(ParameterizedElement parameterizedElement, int i);

    void decodeEnd(ParameterizedElement parameterizedElement);

    float decodeFloat(ParameterizedElement parameterizedElement, int i);

    int decodeInt(ParameterizedElement parameterizedElement, int i);

    long decodeLong(ParameterizedElement parameterizedElement, int i);

    <T> T decodeNullableSerializableElement(ParameterizedElement parameterizedElement, int i, Transformer8<? extends T> transformer8, T t);

    Value decodeInlineElement(ParameterizedElement parameterizedElement, int i);

    <T> T decodeSerializableElement(ParameterizedElement parameterizedElement, int i, Transformer8<? extends T> transformer8, T t);

    short decodeShort(ParameterizedElement parameterizedElement, int i);

    String decodeString(ParameterizedElement parameterizedElement, int i);

    default boolean supportsReadAll() {
        return false;
    }
}
