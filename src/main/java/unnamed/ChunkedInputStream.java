/*
 * Each source must be a SourceFactory; its stream is opened on demand, drained, closed, and then
 * the next source is fetched. current is null both before the first read and after the last source
 * runs out, and first tells those two states apart.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

// Reads the streams handed out by the chunk source one after another as a single stream.
public class ChunkedInputStream extends InputStream {
	public InputStream current;
	public boolean first;
	public final ChunkSource chunks;

	public ChunkedInputStream(ChunkSource chunkSource) {
		this.first = true;
		this.chunks = chunkSource;
	}

	public final SourceFactory nextStream() throws IOException {
		SourceReader nextSource = this.chunks.nextSource();
		if (nextSource == null) {
			return null;
		}
		if (nextSource instanceof SourceFactory) {
			return (SourceFactory) nextSource;
		}
		// Any other kind of source is logged and treated as the end of the data.
		Diagnostics.warn("unknown object encountered: ", nextSource.getClass());
		return null;
	}

	@Override
	public int read() throws IOException {
		if (this.current == null) {
			if (!this.first) {
				return -1;
			}
			SourceFactory nextStream = nextStream();
			if (nextStream == null) {
				return -1;
			}
			this.first = false;
			this.current = nextStream.openStream();
		}
		while (true) {
			int read = this.current.read();
			if (read >= 0) {
				return read;
			}
			// Each exhausted stream is closed before the next is opened, so at most one is open at
			// a time.
			this.current.close();
			SourceFactory nextStream2 = nextStream();
			if (nextStream2 == null) {
				this.current = null;
				return -1;
			}
			this.current = nextStream2.openStream();
		}
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		if (this.current == null) {
			if (!this.first) {
				return -1;
			}
			SourceFactory nextStream = nextStream();
			if (nextStream == null) {
				return -1;
			}
			this.first = false;
			this.current = nextStream.openStream();
		}
		int total = 0;
		while (true) {
			// Reads land at offset + total, so each source appends after the bytes already copied;
			// the loop returns only once length bytes are in or the sources end.
			int read = this.current.read(buffer, offset + total, length - total);
			if (read >= 0) {
				total += read;
				if (total == length) {
					return total;
				}
			} else {
				this.current.close();
				SourceFactory nextStream2 = nextStream();
				if (nextStream2 == null) {
					this.current = null;
					// -1 only when this call copied nothing; a short final read returns its count.
					if (total < 1) {
						return -1;
					}
					return total;
				}
				this.current = nextStream2.openStream();
			}
		}
	}

	@Override
	public void close() throws IOException {
		if (this.current != null) {
			this.current.close();
			this.current = null;
		}
	}
}
