/*
 * Declares the operations on one MIME body part: reading and writing headers, content and file
 * name, opening its stream, and writing the part to an output stream. Setters declare
 * IllegalWriteException and getters declare MessagingException, so implementations can refuse
 * changes or fail on bad data.
 */
package unnamed;

import jakarta.mail.IllegalWriteException;
import jakarta.mail.MessagingException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface MimePart {
    jakarta.activation.DataHandler getDataHandler() throws MessagingException;

    void setContent(Object content, String type) throws IllegalWriteException;

    String[] getHeader(String name) throws MessagingException;

    boolean hasHeader(String name) throws MessagingException;

    void setHeader(String name, String value) throws IllegalWriteException;

    int getSize() throws MessagingException;

    Object getContent() throws MessagingException, IOException;

    String getFileName() throws MessagingException;

    void setFileName(String filename) throws IllegalWriteException;

    InputStream getInputStream() throws MessagingException, IOException;

    String getContentType() throws MessagingException;

    void writeTo(OutputStream outputStream) throws MessagingException, IOException;
}
