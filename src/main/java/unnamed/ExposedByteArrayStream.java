package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ExposedByteArrayStream extends ByteArrayOutputStream {
   public ExposedByteArrayStream(int initialCapacity) {
      super(initialCapacity);
   }

   // Reads the written bytes without copying the buffer
   public InputStream asInputStream() {
      // The length passed is count at this call, so bytes written later lie outside the stream.
      return (InputStream)(new OffsetByteArrayInputStream(buf,
              0, count));
   }
}
