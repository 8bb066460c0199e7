/*
 * Wraps an ArrayCodec so it also handles null. Reading checks the reader first and writing emits
 * an explicit null; in every other case both defer to the wrapped codec. Its descriptor is the
 * wrapped descriptor inside a NullableDescriptor, and equality and hashing depend only on the
 * wrapped codec.
 */
package unnamed;

public final class DelegatingSource<T> implements ArrayCodec<T> {

    public final ArrayCodec<T> source;

    public final ParameterizedElement sourceDescriptor;

    public DelegatingSource(ArrayCodec<T> source) {
        source.getClass();
        this.source = source;
        // Built once here, so getDescriptor returns the same object on every call.
        this.sourceDescriptor = new NullableDescriptor(source.getDescriptor());
    }

    @Override
    public T read(Value reader) {
        reader.getClass();
        // When isAbstract is false the wrapped codec is not consulted and the reader's getVoid
        // result is cast to T.
        if (reader.isAbstract()) {
            return reader.transform(this.source);
        }
        return (T) reader.getVoid();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || DelegatingSource.class != other.getClass()) {
            return false;
        }
        DelegatingSource otherSerializer = (DelegatingSource) other;
        if (!Objects2.isEqual(this.source, otherSerializer.source)) {
            return false;
        }
        return true;
    }

    @Override
    public ParameterizedElement getDescriptor() {
        return this.sourceDescriptor;
    }

    @Override
    public int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public void write(ValueSink writer, T value) {
        writer.getClass();
        if (value == null) {
            writer.writeNull();
            return;
        }
        writer.flush();
        writer.emitTo(this.source, value);
    }
}
