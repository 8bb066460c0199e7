/*
 * Wraps a stream so that closing it sets a public flag, and any close call after the first attempt
 * does nothing.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CloseTrackingInputStream extends FilterInputStream {
   public boolean closed = false;

   public CloseTrackingInputStream(InputStream in) {
      super(in);
   }

   @Override
   public void close() throws IOException {
      if (!this.closed) {
         if (this.in != null) {
            try {
               StreamHelper.countBytes(this);
               this.in.close();
            } finally {
               // This is set in finally, so even if StreamHelper.countBytes or the inner close
               // throws, later close calls return at once. If in is null, the flag stays false.
               this.closed = true;
            }

         }
      }
   }
}
