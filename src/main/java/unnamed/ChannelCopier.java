package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public final class ChannelCopier {
   /**
    * Copies source into destination from file position 0, forces the content to storage without
    * metadata, and closes both channels even when a step throws.
    */
   public static final void copyChannel(ReadableByteChannel source, FileChannel destination) throws IOException {
      try {
         destination.transferFrom(source, 0L, Long.MAX_VALUE);
         destination.force(false);
      } finally {
         source.close();
         destination.close();
      }

   }
}
