/*
 * Collects one part of a multipart body by scanning incoming bytes for a separator followed by
 * this part's boundary. update receives chunks in order and appends the bytes before a match as
 * the part's body. Bytes that might begin a match are held back through the two match counters,
 * even across calls, and are written out if the match fails. When the boundary completes, the part
 * marks itself finished, adds itself to the part collection and returns how many bytes of the
 * chunk lie past the boundary. The body buffer is taken from the allocator on the first getBuffer
 * call, and until then the content accessors return empty results.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.simpleframework.transport.TransportException;

public class BoundedPartConsumer extends UpdatingConsumer implements FormPart {
   public static final byte[] SEPARATOR = {};
   /**
    * Number of separator bytes matched so far, carried across update calls.
    */
   public int prefixMatched;
   public DataBuffer buffer;
   /**
    * Number of boundary bytes matched after a full separator, carried across update calls.
    */
   public int boundaryMatched;
   public BufferSource allocator;
   public byte[] boundary;
   public PartSegment segment;
   public PartCollection parts;

   public BoundedPartConsumer(BufferSource allocator, PartSegment segment, PartCollection parts, byte[] boundary) {
      this.allocator = allocator;
      this.boundary = boundary;
      this.segment = segment;
      this.parts = parts;
   }

   @Override
   public boolean isFile() {
      return segment.isFile();
   }

   @Override
   public String getContent() throws IOException {
      // ISO-8859-1 maps each byte to exactly one character.
      return getContent("ISO-8859-1");
   }

   @Override
   public String getFileName() {
      return segment.getFileName();
   }

   @Override
   public String getName() {
      return segment.getName();
   }

   @Override
   public String getContent(String charset) throws IOException {
      DataBuffer current = this.buffer;
      if (current == null) {
         return new String();
      }
      return current.toText(charset);
   }

   @Override
   public DataBuffer getBuffer() throws IOException {
      DataBuffer current = this.buffer;
      if (current == null) {
         current = allocator.allocate();
         this.buffer = current;
      }
      return current;
   }

   @Override
   public InputStream getInputStream() throws IOException {
      ReadableData current = this.buffer;
      if (current == null) {
         return new EmptyStream();
      }
      return current.openStream();
   }

   @Override
   public void writeBoundary(ByteSink sink) throws TransportException {
      // Writes the boundary before the separator, the reverse of the order update scans for.
      sink.write(boundary);
      sink.write(SEPARATOR);
   }

   // Scans for the separator followed by the boundary; bytes that may belong to a match are held back
   // until the match fails or completes.
   @Override
   public int update(byte[] array, int offset, int count) throws IOException {
      int prefixStart = this.prefixMatched;
      // Bytes matched in earlier calls are not in this array, so held records how many must be
      // re-emitted from the separator and boundary if the match fails.
      int held = this.boundaryMatched + prefixStart;
      int end = offset + count;
      int pos = offset;
      while (true) {
         int boundaryCount = 0;
         if (pos >= end) {
            break;
         }
         int prefixCount = this.prefixMatched;
         byte[] separator = BoundedPartConsumer.SEPARATOR;
         int next;
         if (prefixCount == separator.length) {
            next = pos + 1;
            byte value = array[pos];
            byte[] boundary = this.boundary;
            int index = this.boundaryMatched;
            int advanced = this.boundaryMatched = index + 1;
            if (value != boundary[index]) {
               if (held > 0) {
                  append(separator, 0, prefixStart);
                  append(this.boundary, 0, held - prefixStart);
               }
               this.boundaryMatched = 0;
               this.prefixMatched = 0;
               held = 0;
               prefixCount = 0;
            } else {
               boundaryCount = advanced;
            }
            // Example: if the boundary ends on the 7th byte of a 10-byte chunk and the separator
            // and boundary account for 5 of those 7, then 2 body bytes are appended and 3 are
            // returned as unconsumed.
            if (boundaryCount == this.boundary.length) {
               int read = next - offset;
               int body = read - (boundaryCount + prefixCount);
               finished = true;
               parts.add(this);
               if (body > 0) {
                  append(array, offset, body);
               }
               return count - read;
            }
         } else {
            next = pos + 1;
            byte value = array[pos];
            this.prefixMatched = prefixCount + 1;
            if (value != separator[prefixCount]) {
               if (held > 0) {
                  append(separator, 0, prefixStart);
               }
               this.prefixMatched = 0;
               // A mismatching byte that equals the separator's first byte starts a new match of
               // length one, so it stays held rather than becoming body.
               if (value == separator[0]) {
                  this.prefixMatched = 1;
               }
               held = 0;
            }
         }
         pos = next;
      }
      // Trailing bytes still inside a partial match are left out here and stay held for the next
      // call; returning 0 reports that the whole chunk was taken.
      int body = pos - offset - (this.boundaryMatched + this.prefixMatched);
      if (body > 0) {
         append(array, offset, body);
      }
      return 0;
   }

   @Override
   public String toString() {
      return segment.toString();
   }

   @Override
   public PartHeaders getHeaders() {
      return segment.getHeaders();
   }
}
