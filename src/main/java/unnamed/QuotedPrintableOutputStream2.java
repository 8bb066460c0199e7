package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class QuotedPrintableOutputStream2 extends FilterOutputStream {

	public static final char[] HEX_DIGITS = {
		'0', '1', '2', '3', '4', '5', '6', '7',
		'8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
	};

	public int maxLineLength; // actual max minus the '=' char
	public int lineLength = 0; // actual length of current output line
	public boolean pendingSpace = false;
	public boolean lastWasCR = false;

	public QuotedPrintableOutputStream2(OutputStream out) {
		this(out, 76);
	}

	public QuotedPrintableOutputStream2(OutputStream out, int max) {
		super(out);
		// The default of 76 gives 75, which leaves one column for the '=' of a soft line break.
		this.maxLineLength = max - 1;
	}

	@Override
	public void close() throws java.io.IOException {
		this.flush();
		out.close();
	}

	@Override
	public void flush() throws java.io.IOException {
		// A space still held back is written as =20 because it may end the encoded text.
		if (pendingSpace) {
			writeEncoded((int) ' ', true);
			pendingSpace = false;
		}
		out.flush();
	}

	/**
	 * A literal byte takes 1 column and =XX takes 3. With maxLineLength 75 and lineLength 74, an
	 * encoded byte would reach 77, so "=\r\n" is written first and lineLength restarts at 3.
	 */
	public void writeEncoded(int value, boolean equals) throws IOException {
		int toWrite = 1;
		if (equals) toWrite += 2; 
		lineLength += toWrite;

		if (lineLength > maxLineLength) {
			out.write((int) '=');
			out.write((int) '\r');
			out.write((int) '\n');
			lineLength = toWrite;
		}

		if (equals) {
			out.write((int) '=');
			// value must be in 0..255 so that both indexes fall in 0..15; write(int) masks its
			// input to ensure this.
			out.write((int) HEX_DIGITS[(value >> 4)]);
			out.write((int) HEX_DIGITS[(value & 0x0F)]);
		} else {
			out.write(value);
		}
	}

	// Must pass all linebreaks to the output
	public final void writeLineBreak() throws IOException {
		out.write((int) '\r');
		out.write((int) '\n');
		lineLength = 0;
	}

	@Override
	public void write(int inByte) throws IOException {
		int aByte = (inByte & 0xFF);

		// A space is held until the next byte is seen. Before CR or LF it is written as =20;
		// otherwise it is written literally.
		if (pendingSpace) {
			if ((aByte == '\r') || (aByte == '\n')) { // line break at a space..
				writeEncoded((int) ' ', true); // represent it quoted
			} else {
				writeEncoded((int) ' ', false); // write the space literally
			}
			pendingSpace = false;
		}

		// CR emits CRLF immediately, and an LF directly after it is swallowed, so input CRLF gives
		// one break. CR CR gives two.
		if (aByte == '\r') {
			lastWasCR = true;
			writeLineBreak();
			return;
		}

		if (aByte == '\n') {
			if (lastWasCR == false) {
				writeLineBreak();
			}
		} else if (aByte == ' ') {
			pendingSpace = true;
		}
		// octets 33 through 60, inclusive, and 62 through 126, inclusive, MAY be
		// represented as ASCII characters that correspond to those octets so we
		// need to encode all outside that range (and to skip the '=' char)
		else if ((aByte >= 32) && (aByte < 127) && (aByte != '=')) {
			writeEncoded(aByte, false);
		} else { // need to encode this
			writeEncoded(aByte, true);
		}

		// Any byte except CR clears the flag, including a swallowed LF, so in CR LF LF the second
		// LF breaks again.
		lastWasCR = false;
	}

	@Override
	public void write(byte inBuffer[]) throws IOException {
		write(inBuffer, 0, inBuffer.length);
	}

	@Override
	public void write(byte inBuffer[], int start, int number) throws IOException {
		for (int i = 0; i < number; ++i) {
			// Negative bytes are sign-extended when widened here; write(int) masks them back to
			// 0..255.
			write(inBuffer[start + i]);
		}
	}

}
