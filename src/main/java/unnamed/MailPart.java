/*
 * Describes a mail body part. It reads headers, content type, file name, size and content as an
 * object, a stream or a data handler, writes the whole part to a stream, and sets content, headers
 * and file name. The setters throw IllegalWriteException when the part can't be changed.
 */
package unnamed;

import jakarta.mail.IllegalWriteException;
import jakarta.mail.MessagingException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface MailPart {
    jakarta.activation.DataHandler getDataHandler() throws MessagingException;

    void writeTo(OutputStream outputStream) throws MessagingException, IOException;

    void setContent(Object content, String type) throws IllegalWriteException;

    /**
     * Returns every value for the name, because a header may occur more than once.
     */
    String[] getHeader(String name) throws MessagingException;

    boolean isMimeType(String mimeType) throws MessagingException;

    void setHeader(String name, String value) throws IllegalWriteException;

    InputStream getInputStream() throws MessagingException, IOException;

    Object getContent() throws MessagingException, IOException;

    String getFileName() throws MessagingException;

    int getSize() throws MessagingException;

    void setFileName(String fileName) throws IllegalWriteException;

    String getContentType() throws MessagingException;
}
