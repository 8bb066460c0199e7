/*
 * Base for converters between a type T and JSON. Subclasses implement fromJson over a JsonReader
 * and write over a JsonWriter, and the String forms route through an in-memory TextBuffer.
 * fromJson(String) rejects trailing content unless isLenient is overridden to return true. wrapped
 * returns this adapter when it is already a WrappedJsonAdapter, so wrappers are not nested.
 */
package unnamed;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public abstract class JsonAdapter<T> {

	public interface AdapterFactory {
		JsonAdapter<?> create(Type type, Set<? extends Annotation> set, AdapterRegistry registry);
	}

	public final JsonAdapter<T> wrapped() {
		if (this instanceof WrappedJsonAdapter) {
			return this;
		}
		return new WrappedJsonAdapter<>(this);
	}

	public final String toJson(T value) {
		TextBuffer buffer = new TextBuffer();
		try {
			// keeps the IOException handler reachable for the compiler
			if (false) {
				throw (IOException) null;
			}
			toJson(buffer, value);
		} catch (IOException e) {
			IoErrors.handle(e);
			return null;
		}
		return buffer.readUtf8();
	}

	public abstract T fromJson(JsonReader reader) throws IOException;

	public final void toJson(DataSink sink, T value) {
		write(JsonWriter.of(sink), value);
	}

	public final T fromJson(String json) throws IOException {
		JsonReader reader = JsonReader.of(new TextBuffer().writeUtf8(json));
		T value = fromJson(reader);
		// Input with a second value after the first leaves a token other than END_DOCUMENT, so a
		// strict adapter throws JsonDataException.
		if (!isLenient() && reader.peek() != JsonReader.Token.END_DOCUMENT) {
			throw new JsonDataException("JSON document was not fully consumed.");
		}
		return value;
	}

	public abstract void write(JsonWriter writer, T value);

	public boolean isLenient() {
		return false;
	}

}
