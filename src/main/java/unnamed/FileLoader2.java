/*
 * Describes a file-backed resource that can be opened, flushed, cleared and closed, and written to
 * a media file with an optional callback; open$default passes null for the callback when bit 2 of
 * the mask is set.
 */
package unnamed;

import java.io.File;

public interface FileLoader2 {
   boolean isOpen();
   boolean isWritable();
   void clear();
   void close();
   void flush();
   File getSource();
   void setCallback(SaveReason callbackRef);
   void writeTo(File mediaPath, TextExtractor<File> callback);

   static void open$default(FileLoader2 receiver, File mediaPath, TextExtractor<File> callback, int mask, Object marker) {
      if (marker == null) {
         receiver.writeTo(mediaPath, (mask & 2) != 0 ? null : callback);
      } else {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: open");
      }

   }
}
