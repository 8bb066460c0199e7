/*
 * Upload entry backed by a temporary file. The constructor creates the file and opens an output
 * stream on it, writeTo copies an item's stream into that output, and closeOutput closes it.
 * getSize and openStream read the same file, and getName and getPath return values given at
 * construction.
 */
package unnamed;

import io.milton.common.ReadingException;
import io.milton.common.WritingException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TempUploadFile implements FileEntry3 {
    public final String suffix;
    public final String contentType;
    public final String name;
    public File tempFile;
    public FileOutputStream output;

   public TempUploadFile(String suffix, String contentType, String name) {
      try {
         this.suffix = suffix;
         this.contentType = contentType;
         this.name = name;
         // Creates a file with the prefix upload and the given suffix in the default temp
         // directory; an I/O failure goes to Exceptions.rethrow.
         this.tempFile = File.createTempFile("upload", suffix);
         this.output = new FileOutputStream(this.tempFile);
      } catch (IOException e) {
         Exceptions.rethrow(e);
         throw null;
      }
   }

   @Override
   public long getSize() {
      return this.tempFile.length();
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public String getPath() {
      // Returns the content type passed to the constructor, not a file path.
      return this.contentType;
   }

   @Override
   public InputStream openStream() {
      try {
         return new FileInputStream(this.tempFile);
      } catch (FileNotFoundException e) {
         Exceptions.rethrow(e);
         return null;
      }
   }

   /**
    * Copies into the single output opened by the constructor, so repeated calls append. Read
    * errors, write errors and any other exception all go to Exceptions.rethrow alike.
    */
   public void writeTo(FileItem2 fileItem) {
      try {
         StreamCopier.copy(fileItem.openStream(), this.output);
      } catch (ReadingException e) {
         Exceptions.rethrow(e);
      } catch (WritingException e) {
         Exceptions.rethrow(e);
      } catch (Exception e) {
         Exceptions.rethrow(e);
      }
   }

   public void closeOutput() {
      StreamCloser.closeQuietly(this.output);
   }
}
