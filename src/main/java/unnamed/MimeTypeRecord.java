/*
 * Pairs a MIME type with a file extension. Both fields are public and mutable, and toString prints
 * them after a fixed label.
 */
package unnamed;

public class MimeTypeRecord {
   public String mimeType;
   public String extension;

   public MimeTypeRecord(String mimeType, String extension) {
      this.mimeType = mimeType;
      this.extension = extension;
   }

   public String getMimeType() {
      return this.mimeType;
   }

   @Override
   public String toString() {
      return "MIMETypeEntry: " + this.mimeType + ", " + this.extension;
   }
}
