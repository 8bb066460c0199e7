package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Adapts ByteBuffer and array writes onto the Message2 sink.
 */
public class WriteBufferStream implements ByteSink2 {
	public Message2 sink;
	public volatile boolean closed;

	public WriteBufferStream(Message2 sink) {
		this.sink = sink;
	}

	public void writeRemaining(ByteBuffer buffer) throws IOException {
		int pendingPosition = buffer.position();
		int pendingLimit = buffer.limit();
		if (pendingPosition <= pendingLimit) {
			// writeBuffer ignores offset, so 0 is passed. The count covers everything from
			// position to limit.
			writeBuffer(buffer, 0, pendingLimit - pendingPosition);
		} else {
			Exceptions5.throwUnchecked("Buffer position greater than limit");
		}
	}

	@Override
	public void close() throws IOException {
		// closed is set only after sink.close returns, so a close that throws can be retried.
		if (!closed) {
			this.sink.close();
			this.closed = true;
		}

	}

	@Override
	public void flush() throws IOException {
		this.sink.flush();
	}

	/**
	 * Writes at most {@code count} bytes from the buffer's current position,
	 * then restores the buffer's limit.
	 *
	 * @param buffer The ByteBuffer to be written.
	 * @param offset Not used.
	 * @param count  The maximum number of bytes to write.
	 */
	@Override
	public void writeBuffer(ByteBuffer buffer, int offset, int count) throws IOException {
		int position = buffer.position();
		int limit = buffer.limit();
		// Example: position 4, limit 20, count 10 lowers the limit to 14 for the write, then 20 is
		// put back.
		if (limit - position > count) {
			((Buffer) buffer).limit(position + count);
		}
		this.sink.write(buffer);
		((Buffer) buffer).limit(limit);
	}

	/**
	 * Writes the byte array to the sink.
	 *
	 * @param buffer Array containing data to be written
	 * @throws IOException If writing fails
	 */
	@Override
	public void writeBytes(byte[] buffer) throws IOException {
		writeRange(buffer, 0, buffer.length);
	}

	/**
	 * Writes a range of bytes from the given array to the sink.
	 *
	 * @param data   The byte array containing data to be written.
	 * @param offset The starting index in the 'data' array to start writing from.
	 * @param length The number of bytes to write.
	 * @throws IOException If an I/O error occurs.
	 */
	@Override
	public void writeRange(byte[] data, int offset, int length) throws IOException {
		ByteBuffer buffer = ByteBuffer.wrap(data, offset, length);
		// wrap still checks offset and length, so bad bounds throw even when length is 0. Empty
		// ranges never reach the sink.
		if (length > 0) {
			writeRemaining(buffer);
		}
	}
}
