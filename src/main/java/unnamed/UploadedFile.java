/*
 * Buffers an uploaded attachment in a temporary file. The constructor creates the file and opens
 * an output stream, writeTo copies content into it, and closeOutput closes the stream, which
 * writeTo leaves open. openStream and getSize read the file back. The name is returned as given,
 * and getLocation returns the content type.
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

public class UploadedFile implements Attachment {
    public final String suffix;
    public final String contentType;
    public final String fileName;
    public File tempFile;
    public FileOutputStream outputStream;

    public UploadedFile(String suffix, String contentType, String fileName) {
        try {
            this.suffix = suffix;
            this.contentType = contentType;
            this.fileName = fileName;
            // The temp file name starts with "upload" and ends with the suffix; an IOException
            // here goes to ExceptionUtils2.rethrow.
            tempFile = File.createTempFile("upload", suffix);
            outputStream = new FileOutputStream(tempFile);
        } catch (IOException e) {
            ExceptionUtils2.rethrow(e);
            throw null;
        }
    }

    public void closeOutput() {
        FileUtils2.closeQuietly(outputStream);
    }

    @Override
    public InputStream openStream() {
        try {
            return new FileInputStream(tempFile);
        } catch (FileNotFoundException e) {
            ExceptionUtils2.rethrow(e);
        }
        return null;
    }

    @Override
    public String getName() {
        return fileName;
    }

    @Override
    public long getSize() {
        // Read from the file on each call, so the size reflects what has been written so far.
        return tempFile.length();
    }

    @Override
    public String getLocation() {
        return contentType;
    }

    public void writeTo(ContentBody2 content) {
        try {
            InputStream in = content.getInputStream();
            StreamUtils2.copy(in, outputStream);
        } catch (ReadingException e) {
            ExceptionUtils2.rethrow(e);
        } catch (WritingException e) {
            ExceptionUtils2.rethrow(e);
        } catch (Exception e) {
            ExceptionUtils2.rethrow(e);
        }
    }
}
