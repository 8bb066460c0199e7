/*
 * Decodes a chunked transfer-encoded body that arrives through processBytes in slices of any size.
 * Each hex size line is collected in lineBuffer and parsed by parseChunkSize, the next
 * chunkRemaining bytes go to bufferBytes, and the line ending after each chunk is skipped. The
 * flags lastChunk and inChunkData, together with chunkRemaining and bufferPosition, keep the
 * parser's place between calls, so a size line or a chunk may be split across slices. A zero size
 * sets lastChunk, and the line feed after it sets finished. getResponseBody opens the body from
 * source the first time it is called and keeps it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ChunkedInputStream3 extends BufferedConsumer {
  public Context3 source;

  /**
   * Holds the bytes of the current size line until its line feed arrives; its length, 1024 by
   * default, caps the line.
   */
  public byte[] lineBuffer;

  public int bufferPosition;

  public boolean lastChunk;

  /**
   * True once a chunk's data is fully buffered and the line ending after it is still being
   * skipped.
   */
  public boolean inChunkData;

  /**
   * Data bytes still owed by the current chunk; while it is 0 and neither flag is set, incoming
   * bytes belong to a size line.
   */
  public int chunkRemaining;

  public Buffer3 body;

  public ChunkedInputStream3(Context3 source) {
     this(source, 1024);
  }

  public ChunkedInputStream3(Context3 source, int bufferSize) {
    lineBuffer = new byte[bufferSize];
    this.source = source;
  }

  /**
   * Maps ASCII digits to 0–9 and lowercase a–f to 10–15, and counts uppercase letters from 10 at
   * 'A'; any other byte yields -1, which ends the size digits.
   */
  public final int hexDigitValue(byte b) {
     return (b >= 65 && b <= 90)?b - 55:((b >= 48 && b <= 57)?b - 48:((b >= 97 && b <= 102)?b - 87:-1));
  }

  @Override
  public InputStream openStream() throws IOException {
      StreamSource body = this.body;
      // Until getResponseBody has created a body, callers get an empty stream, and readString
      // below an empty string, instead of null.
      if(body == null) {
        return (InputStream)(new EmptyInputStream());
      }
      return body.openStream();
  }

  @Override
  public String readString(String charset) throws IOException {
      Buffer3 body = this.body;
      if(body == null) {
        return new String();
      }
      return body.read(charset);
  }

  @Override
  public Buffer3 getResponseBody() throws IOException {
      Buffer3 body = this.body;
      // After the first call creates the body, every later call, and openStream and readString,
      // use that same object.
      if(body == null) {
         body = this.source.openResponseBody();
         this.body = body;
      }

      return body;
  }

  @Override
  public int processBytes(byte[] bytes, int offset, int length) throws IOException {
      int limit = offset + length;
      int position = offset;

      // Example: for "5\r\nhello\r\n0\r\n\r\n", the '5' and '\r' go into lineBuffer, the line feed
      // sets chunkRemaining to 5, "hello" is buffered and sets inChunkData, the following "\r\n"
      // is skipped, "0" sets lastChunk, and the last line feed sets finished and returns 0.
      while(position < limit) {
        int next;
        if(!this.inChunkData && !this.lastChunk) {
          int remaining = this.chunkRemaining;
          if(remaining == 0) {
            // Collect the chunk size line up to its line feed
            for(; this.chunkRemaining == 0 && position < limit; position = next) {
              next = position + 1;
              if(bytes[position] == (byte)10) {
                this.parseChunkSize();
                // Breaking here stops the for loop from reading the next bytes as another size
                // line.
                if(this.chunkRemaining == 0) {
                  this.lastChunk = true;
                  position = next;
                  break;
                }
              } else {
                // A size line longer than lineBuffer fails with an IOException instead of writing
                // past the array.
                if(this.bufferPosition >= this.lineBuffer.length) {
                  throw new IOException("Chunk size line too long");
                }
                this.lineBuffer[this.bufferPosition++] = bytes[position];
              }
            }
            continue;
          }

          // Only the part of the chunk held in this slice is taken, so a chunk spread over several
          // calls is buffered piece by piece.
          int count = Math.min(limit - position, remaining);
          this.bufferBytes(bytes, position, count);
          this.chunkRemaining -= count;
          position += count;
          if(this.chunkRemaining == 0) {
            this.inChunkData = true;
          }
          continue;
        }

        // Skip the rest of the line after chunk data or after the last chunk
        for(; position < limit; position = next) {
          next = position + 1;
          if(bytes[position] == (byte)10) {
            if(this.lastChunk) {
              this.finished = true;
              // Bytes after the terminating line feed are not consumed, and the return value
              // counts them: a 10-byte slice whose line feed sits at index 5 returns 4.
              return limit - next;
            }
            this.inChunkData = false;
            position = next;
            break;
          }
        }
      }

      return 0;
  }

  /**
   * Reads the leading hex digits of lineBuffer into chunkRemaining, which is 0 on entry. The first
   * non-digit, such as the carriage return, ends the number. A line that starts with a non-digit
   * goes to IoExceptions2.throwIoException.
   */
  public final void parseChunkSize() {
      int v;
      scanDigits: {
         int i;
         for(i = 0; i < this.bufferPosition; ++i) {
            v = this.hexDigitValue(this.lineBuffer[i]);
            if (v < 0) {
               if(i < 1) {
                  IoExceptions2.throwIoException("Invalid chunk size line");
                  return;
               } else {
                  break scanDigits;
               }
            }

            // Shifting left by 4 and XOR-ing the digit appends it: "1a" gives 1, then 16 ^ 10 =
            // 26.
            this.chunkRemaining = this.chunkRemaining << 4 ^ v;
         }
      }

      // Resetting the count lets the next size line start at the front of lineBuffer.
      this.bufferPosition = 0;
  }
}
