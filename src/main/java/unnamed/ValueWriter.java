/*
 * Base encoder that sends every field-level write to the matching plain value write, after asking
 * isEnabled about the descriptor and field index. isEnabled returns true here, so every field is
 * written unless a subclass overrides it. Subclasses supply the nine primitive and string writers.
 * createFor and withFilter return this same writer, so nested structures share its output.
 */
package unnamed;

public abstract class ValueWriter implements ValueSink, ValueWriter4 {
    @Override
    public void writeEmpty(ParameterizedElement descriptor) {
    }

    @Override
    public abstract void writeBoolean(boolean value);

    @Override
    public abstract void writeByte(byte value);

    @Override
    public abstract void writeChar(char value);

    @Override
    public abstract void writeDouble(double value);

    @Override
    public abstract void writeFloat(float value);

    @Override
    public abstract void writeInt(int value);

    @Override
    public abstract void writeLong(long value);

    @Override
    public abstract void writeShort(short value);

    @Override
    public abstract void writeString(String value);

    /**
     * Hook for skipping fields. Returning false turns every field-level write for that index into
     * a no-op.
     */
    public boolean isEnabled(ParameterizedElement descriptor, int index) {
        return true;
    }

    @Override
    public final void writeBooleanField(ParameterizedElement descriptor, int fieldIndex, boolean value) {
        if (isEnabled(descriptor, fieldIndex)) {
            writeBoolean(value);
        }
    }

    @Override
    public final void writeByteField(ParameterizedElement descriptor, int fieldIndex, byte value) {
        if (isEnabled(descriptor, fieldIndex)) {
            writeByte(value);
        }
    }

    @Override
    public final void writeCharField(ParameterizedElement descriptor, int fieldIndex, char value) {
        if (isEnabled(descriptor, fieldIndex)) {
            writeChar(value);
        }
    }

    @Override
    public final void writeDoubleField(ParameterizedElement descriptor, int fieldIndex, double value) {
        if (isEnabled(descriptor, fieldIndex)) {
            writeDouble(value);
        }
    }

    @Override
    public final void writeFloatField(ParameterizedElement descriptor, int fieldIndex, float value) {
        if (isEnabled(descriptor, fieldIndex)) {
            writeFloat(value);
        }
    }

    @Override
    public final void writeIntField(ParameterizedElement descriptor, int fieldIndex, int value) {
        if (isEnabled(descriptor, fieldIndex)) {
            writeInt(value);
        }
    }

    @Override
    public final void writeLongField(ParameterizedElement descriptor, int fieldIndex, long value) {
        if (isEnabled(descriptor, fieldIndex)) {
            writeLong(value);
        }
    }

    @Override
    public final void writeShortField(ParameterizedElement descriptor, int fieldIndex, short value) {
        if (isEnabled(descriptor, fieldIndex)) {
            writeShort(value);
        }
    }

    @Override
    public final void writeStringField(ParameterizedElement descriptor, int fieldIndex, String value) {
        if (isEnabled(descriptor, fieldIndex)) {
            writeString(value);
        }
    }

    @Override
    public <T> void writeGroupField(ParameterizedElement descriptor, int fieldIndex, Node<? super T> group, T value) {
        if (isEnabled(descriptor, fieldIndex)) {
            // A skipped group emits nothing at all, not even an empty marker.
            emitTo(group, value);
        }
    }

    @Override
    public ValueWriter4 createFor(ParameterizedElement descriptor) {
        // Returns the same writer, so a nested structure shares its output and its isEnabled rule.
        return this;
    }

    @Override
    public ValueSink withFilter(ParameterizedElement descriptor) {
        return this;
    }

    @Override
    public <T> void writeMessageField(ParameterizedElement descriptor, int fieldIndex, Node<? super T> serializer, T value) {
        if (isEnabled(descriptor, fieldIndex)) {
            writeChecked(serializer, value);
        }
    }

    @Override
    public final ValueSink beginField(ParameterizedElement descriptor, int fieldIndex) {
        if (isEnabled(descriptor, fieldIndex)) {
            // An enabled field gets a sink from withFilter on the descriptor shifted by the field
            // index. A disabled field gets NoOpWriter.INSTANCE, so writes into it produce nothing.
            return withFilter(descriptor.withOffset(fieldIndex));
        }
        return NoOpWriter.INSTANCE;
    }
}
