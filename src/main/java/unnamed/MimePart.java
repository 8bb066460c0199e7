package unnamed;

import jakarta.mail.IllegalWriteException;
import jakarta.mail.MessagingException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A MIME body part with headers, content and a data handler. The setters declare
 * IllegalWriteException, so an implementation may refuse writes.
 */
public interface MimePart {
    jakarta.activation.DataHandler getDataHandler() throws MessagingException;

    void setContent(Object obj, String str) throws IllegalWriteException;

    /**
     * Returns an array because a header name can occur more than once.
     */
    String[] getHeader(String str) throws MessagingException;

    boolean hasHeader(String str) throws MessagingException;

    void setHeader(String str, String str2) throws IllegalWriteException;

    int getSize() throws MessagingException;

    Object getContent() throws MessagingException, IOException;

    String getFileName() throws MessagingException;

    void setFileName(String str) throws IllegalWriteException;

    InputStream getInputStream() throws MessagingException, IOException;

    String getContentType() throws MessagingException;

    void writeTo(OutputStream outputStream) throws MessagingException, IOException;
}
