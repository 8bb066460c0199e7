/*
 * Reads one decoded value as a flag, string, char, number, null or nested decoder; transform
 * passes this value to a transformer and returns its result.
 */
package unnamed;

public interface Value {
    boolean readFlag();

    default <T> T transform(ValueTransformer<? extends T> transformer){
        return transformer.transform(this);
    }

    Value valueFor(ParameterizedElement parameterizedElement);

    String readString();

    char readChar();

    double readDouble();

    int readInt();

    float readFloat();

    boolean readBoolean();

    Void readNull();

    short readShort();

    long readLong();

    byte readByte();

    ElementDecoder createFor(ParameterizedElement parameterized);
}
