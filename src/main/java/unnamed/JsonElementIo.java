/*
 * Reads and writes JSON element trees through the JsonElementTypeAdapter.for__4 adapter and turns
 * reader failures into Gson's unchecked exceptions. It also adapts any Appendable to a Writer.
 * AppendableWriter forwards each write to the Appendable. CharArrayBuffer presents a char array as
 * a CharSequence without copying, so array writes can use ranged append.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.JsonElementTypeAdapter;
import com.google.gson.stream.MalformedJsonException;

import java.io.Closeable;
import java.io.EOFException;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class JsonElementIo {

	
	public static JsonElement readJsonElement(final JsonReader reader) {
		boolean isEmpty = true;
		try {
			// peek throws EOFException on an empty document before isEmpty is cleared; the flag
			// separates that case from input that ends in the middle of a value.
			reader.peek();
			isEmpty = false;
			return JsonElementTypeAdapter.for__4.read(reader);
		} catch (EOFException e) {
			// An empty document is read as JSON null
			if (!isEmpty) {
				// An end of input after the first token means truncated JSON, which is reported as
				// a syntax error.
				throw new JsonSyntaxException(e);
			} else {
				return JsonNull.INSTANCE;
			}
		} catch (MalformedJsonException e) {
			throw new JsonSyntaxException(e);
		} catch (IOException e) {
			// Any other I/O failure becomes JsonIOException, while a malformed number becomes
			// JsonSyntaxException.
			throw new JsonIOException(e);
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}

	
	public static void writeJsonElement(final JsonElement value, final JsonWriter writer) {
		JsonElementTypeAdapter.for__4.write(writer, value);
	}

	

	
	public static Writer asWriter(final Appendable appendable) {
		// A Writer is returned as it is, so no wrapper is layered on it.
		if (appendable instanceof Writer) {
			return (Writer) appendable;
		} else {
			return new AppendableWriter(appendable);
		}
	}


	public static final class AppendableWriter
			extends Writer {
		public final Appendable appendable;
		public final CharArrayBuffer charBuffer = new CharArrayBuffer();

		public AppendableWriter(final Appendable appendable) {
			this.appendable = appendable;
		}

		@Override
		public void write(final char[] chars, final int off, final int len)
				throws IOException {
			// Reuses one buffer for every call. append takes start and end indices, so off + len
			// turns the length into an end index, e.g. off 2 and len 3 append chars 2 to 4.
			charBuffer.setChars(chars);
			appendable.append(charBuffer, off, off + len);
		}

		@Override
		public void write(final int c)
				throws IOException {
			// The cast keeps the low 16 bits of c, as Writer.write(int) specifies.
			appendable.append((char) c);
		}

		@Override
		public void write(final String str, final int off, final int len)
				throws IOException {
			Objects.requireNonNull(str);
			appendable.append(str, off, off + len);
		}

		@Override
		public Writer append(final CharSequence csq)
				throws IOException {
			appendable.append(csq);
			return this;
		}

		@Override
		public Writer append(final CharSequence csq, final int start, final int end)
				throws IOException {
			appendable.append(csq, start, end);
			return this;
		}

		@Override
		public void flush()
				throws IOException {
			// flush and close reach the Appendable only when it supports them; otherwise they do
			// nothing.
			if (appendable instanceof Flushable) {
				((Flushable) appendable).flush();
			}
		}

		@Override
		public void close()
				throws IOException {
			if (appendable instanceof Closeable) {
				((Closeable) appendable).close();
			}
		}


		/**
		 * Wraps the last array set, without copying; length is the whole array, not just the range
		 * being written.
		 */
		public static class CharArrayBuffer
				implements CharSequence {
			public char[] chars;
			public String cachedString;

			public void setChars(final char[] chars) {
				this.chars = chars;
				// Clears the cached string because it belonged to the previous array.
				this.cachedString = null;
			}

			@Override
			public int length() {
				return chars.length;
			}

			@Override
			public char charAt(final int index) {
				return chars[index];
			}

			@Override
			public String toString() {
				String string = this.cachedString;
				if (string == null) {
					// Built once per array and reused until setChars is called again.
					this.cachedString = string = new String(chars);
				}

				return string;
			}

			@Override
			public CharSequence subSequence(final int start, final int end) {
				// end is exclusive, so the copy holds end - start chars.
				return new String(chars, start, end - start);
			}

		}

	}

}
