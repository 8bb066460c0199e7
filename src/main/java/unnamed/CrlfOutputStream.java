/*
 * Output filter that turns every line ending into CR LF: a lone CR, a lone LF and a CR LF pair
 * each become one CR LF on the wrapped stream. lastByte carries over between write calls, so a CR
 * at the end of one call followed by an LF at the start of the next still yields one break.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CrlfOutputStream extends FilterOutputStream {

  public static final byte[] CRLF = {'\r', '\n'};

  public int lastByte = -1;

  public boolean atLineStart = true;

  public CrlfOutputStream(OutputStream out) {
    super(out);
  }

  public void writeLineBreak() throws IOException {
    out.write(CRLF);
    atLineStart = true;
  }

  @Override
  public void write(int byteValue) throws IOException {
    if (byteValue == '\r') {
      writeLineBreak();
    } else if (byteValue == '\n') {
      // An LF right after a CR is the second half of a pair whose break was already written.
      if (lastByte != '\r') {
        writeLineBreak();
      }
    } else {
      out.write(byteValue);
      atLineStart = false;
    }
    lastByte = byteValue;
  }

  @Override
  public void write(byte[] data) throws IOException {
    write(data, 0, data.length);
  }

  @Override
  public void write(byte[] data, int off, int len) throws IOException {
    int start = off;
    int end = off + len;
    int leftOver;
    for (int i = start; i < end; i++) {
      if (data[i] == '\r') {
        // Ordinary bytes since the last break are written first so output keeps the input order.
        out.write(data, start, i - start);
        writeLineBreak();
        start = i + 1;
      } else if (data[i] == '\n') {
        if (lastByte != '\r') {
          out.write(data, start, i - start);
          writeLineBreak();
        }
        start = i + 1;
      }
      // Recorded per byte so the CR LF pair check also spans array boundaries.
      lastByte = data[i];
    }
    leftOver = end - start;
    if (leftOver > 0) {
      out.write(data, start, leftOver);
      atLineStart = false;
    }
  }
}
