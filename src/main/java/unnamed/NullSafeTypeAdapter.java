/*
 * Reads a JSON null token as null without calling the delegate, writes a null value as JSON null,
 * and passes every other value to the delegate.
 */
package unnamed;

import java.io.IOException;

/** Wraps an adapter so that null values are read and written as JSON null. */
public final class NullSafeTypeAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NullSafeTypeAdapter(JsonAdapter<T> delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public T fromJson(JsonInput reader) throws IOException {
        // Peeking first means the delegate never sees a null token.
        if (reader.peek() == JsonInput.Token.NULL) {
            return reader.readNull();
        }
        return this.delegate.fromJson(reader);
    }

    @Override
    public void write(JsonOutput writer, T value) {
        if (value == null) {
            writer.writeNull();
        } else {
            this.delegate.write(writer, value);
        }
    }

    @Override
    public String toString() {
        // A delegate printing as "X" makes this print as "X.nullSafe()".
        return this.delegate + ".nullSafe()";
    }
}
