/*
 * Sink for primitive and string values, with writeChecked routing an object through its node. With
 * an empty descriptor the node always gets the value, even null. Otherwise null becomes writeNull,
 * and for a non-null value flush is called before emitTo hands it to node.accept.
 */
package unnamed;

public interface ValueSink {
    void writeBoolean(boolean value);
    void writeInt(int value);
    void writeByte(byte value);
    void writeShort(short value);
    void writeLong(long value);
    void writeFloat(float value);
    void writeDouble(double value);
    void writeChar(char value);
    void writeString(String value);
    void writeNull();

    ValueWriter4 createFor(ParameterizedElement element);

    ValueSink withFilter(ParameterizedElement element);

    default ValueWriter4 wrapOrFail(ParameterizedElement element, int x) {
        return createFor(element);
    }

    default <T> void writeChecked(Node<? super T> node, T value) {
        if (node.getDescriptor().isEmpty()) {
            emitTo(node, value);
        } else if (value == null) {
            writeNull();
        } else {
            flush();
            emitTo(node, value);
        }
    }

    default <T> void emitTo(Node<? super T> node, T value) {
        node.accept(this, value);
    }

    default void flush() {
    }
}
