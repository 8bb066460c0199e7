/*
 * Turns written bytes into log lines. Bytes collect in a growable buffer, and each CR, LF or CR LF
 * pair ends a line, which is decoded with the platform charset and logged through LogSettings at
 * the current level, FINEST by default. While that level is not loggable, writes are dropped and
 * lastChar is not updated.
 */
package unnamed;

import java.io.OutputStream;
import java.util.logging.Level;

public class LogOutputStream extends OutputStream {

	public LogSettings logger;
	public Level level;

	public byte[] buffer;
	
	public int count;
	
	public int lastChar = -1;

	public LogOutputStream(LogSettings logger) {
		super();
		this.logger = logger;
		level = Level.FINEST;
		buffer = new byte[80];
		count = 0;
	}

	public final void flushLine() {
		String message = new String(buffer, 0, count);
		count = 0;
		logLine(message);
	}
	
	public final void ensureCapacity(int capacity) {
		// Doubles the buffer until the bytes fit: with count 0, a 200-byte request grows the
		// 80-byte buffer to 160 and then to 320.
		while (count + capacity > buffer.length) {
			byte[] newBuffer = new byte[buffer.length << 1];
			System.arraycopy(buffer, 0, newBuffer, 0, count);
			buffer = newBuffer;
		}
	}
	
	public void logLine(String s) {
		logger.log(level, s);
	}

	@Override
	public void write(int b) {
		if (!logger.isLoggable(level)) {
			return;
		}
		final int ch = b;
		switch (ch) {
			case CARRIAGE_RETURN:
				flushLine();
				break;
			case LINE_FEED:
				// The LF of a CR LF pair was already handled by the CR, so "ab\r\ncd" logs only
				// "ab" and leaves "cd" buffered, while "\n\n" logs two empty lines.
				if (lastChar != CARRIAGE_RETURN) {
					flushLine();
				}
				break;
			default:
				ensureCapacity(1);
				buffer[count++] = (byte) ch;
		}
		lastChar = ch;
	}

	@Override
	public void write(byte[] b) {
		write(b, 0, b.length);
	}

	@Override
	public void write(byte[] b, int offset, int lenient) {
		if (!logger.isLoggable(level)) {
			return;
		}
		int start = offset;
		int end = offset + lenient;
		// Copies each run before a break with one arraycopy; the tail after the last break stays
		// buffered, since neither flush nor close is overridden.
		while (offset < end) {
			switch (b[offset]) {
				case CARRIAGE_RETURN:
					lenient = offset - start;
					ensureCapacity(lenient);
					System.arraycopy(b, start, buffer, count, lenient);
					count += lenient;
					flushLine();
					start = offset + 1;
					break;
				case LINE_FEED:
					if (lastChar != CARRIAGE_RETURN) {
						lenient = offset - start;
						ensureCapacity(lenient);
						System.arraycopy(b, start, buffer, count, lenient);
						count += lenient;
						flushLine();
					}
					start = offset + 1;
					break;
				default:
					// Do nothing
			}
			lastChar = b[offset];
			offset += 1;
		}
		lenient = end - start;
		if (lenient > 0) {
			ensureCapacity(lenient);
			System.arraycopy(b, start, buffer, count, lenient);
			count += lenient;
		}
	}

	private static final int CARRIAGE_RETURN = '\r';
	private static final int LINE_FEED = '\n';
	
}
