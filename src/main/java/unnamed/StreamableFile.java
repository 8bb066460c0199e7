package unnamed;

import java.io.InputStream;

/**
 * A file entry with a name, size, path and content stream.
 */
public abstract interface StreamableFile {
   public String getName();

   /**
    * Size of the file in bytes.
    */
   public long getSize();

   public String getPath();

   /**
    * Returns the content; its byte size comes from getSize.
    */
   public InputStream openStream();
}
