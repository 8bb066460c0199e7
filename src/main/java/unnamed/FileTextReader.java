/*
 * Reads a file's bytes or text through streams that are closed after use. useStream opens a
 * FileInputStream and passes it to a block. useReader puts a buffered reader in the chosen charset
 * on top of it, and readText, readLines and writeTo are built on these two. Checked IO exceptions
 * escape unwrapped through sneakyThrow. The charset field is shared mutable state set by
 * withCharset and read on each reader call, with the platform default used when it is unset.
 */
package unnamed;

import java.io.IOException;
import java.io.FileInputStream;
import kotlin.io.ByteStreamsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class FileTextReader {
	/**
	 * Null until withCharset is called; it is read on each reader call, so a later withCharset
	 * affects only later reads.
	 */
	public Charset charset;
	public final File file;

	public FileTextReader(File file) {
		super();
		this.file = file;
	}

	public static String readWholeText(BufferedReader reader) {
		// Forces a NullPointerException on a null reader before any reading.
		reader.getClass();
		return TextStreamsKt.readText(reader);
	}

	// Bit 0 of the mask means the limit was not passed, so all lines are read
	public static ArrayList readLines$default(FileTextReader textReader, Integer limit, int mask, Object marker) {
		return textReader.readLines((mask & 1) != 0 ? null : limit);
	}

	// Reads lines until end of stream, or at most limit lines when a limit is given
	public static ArrayList collectLines(Integer limit, BufferedReader reader) {
		try {
			ArrayList lines = new ArrayList<>();
			while (true) {
				if (limit != null) {
					// Each pass spends one unit of the limit before reading. With limit 2, two
					// lines are read and the third pass stops even if more remain; a limit of 0 or
					// less returns an empty list.
					int remaining = limit;
					Integer next = remaining - 1;
					if (remaining <= 0) {
						return lines;
					}
					limit = next;
				}
				String line = reader.readLine();
				// A null line marks end of stream, so a file shorter than the limit returns all
				// its lines.
				if (line == null) {
					return lines;
				}
				lines.add(line);
			}
		} catch (Throwable thrown) {
			// Rethrows the original throwable as it is, including a checked IOException from
			// readLine.
			throw sneakyThrow(thrown);
		}
	}

	public static long copyStream(OutputStream output, InputStream input) {
		// Copies with an 8192-byte buffer and returns the number of bytes copied.
		return ByteStreamsKt.copyTo(input, output, 8192);
	}

	public static Object readWithCharset(FileTextReader textReader, Function1 block, InputStream stream) {
		Charset charset = textReader.charset;
		// An unset charset falls back to the platform default for this call only; the field stays
		// null.
		if (charset == null) {
			charset = Charset.defaultCharset();
		}
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
		Object result;
		try {
			result = block.invoke(bufferedReader);
		} catch (Throwable e) {
			// The finally closes the reader through Closeables.closeAndSuppress with the block's
			// exception before that exception propagates.
			try {
				throw e;
			} finally {
				Closeables.closeAndSuppress(bufferedReader, e);
			}
		}
		// The success path closes the reader too, passing null since no exception is pending.
		Closeables.closeAndSuppress(bufferedReader, null);
		return result;
	}

	public final long writeTo(OutputStream output) {
		// The byte count comes back boxed from the generic block and is unboxed here.
		return ((Number) useStream(input -> copyStream(output, input))).longValue();
	}

	public final ArrayList<String> readLines(Integer limit) {
		return useReader(reader -> collectLines(limit, reader));
	}

	public final String readText() {
		return useReader(FileTextReader::readWholeText);
	}

	public final <R> R useStream(Function1<? super InputStream, ? extends R> block) {
		// The stream is closed when the block returns or throws.
		try (FileInputStream input = new FileInputStream(this.file)) {
			return block.invoke(input);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	public final <R> R useReader(Function1<? super BufferedReader, ? extends R> block) {
		// The reader wraps the stream from useStream, so the file stream is closed there once the
		// block finishes.
		return (R) useStream(stream -> readWithCharset(this, block, stream));
	}

	public final FileTextReader withCharset(Charset charset) {
		// Changes this instance and returns it for chaining; the charset applies to every later
		// reader call on it.
		this.charset = charset;
		return this;
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
