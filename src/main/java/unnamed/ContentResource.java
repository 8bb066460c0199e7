/*
 * Contract for a resource whose body can be streamed. Callers query its length, MIME type and
 * cache max age, then have the content written to an output stream for a given content range.
 */
package unnamed;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.NotAuthorizedException;
import io.milton.http.exceptions.NotFoundException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public interface ContentResource extends AuthCredentials {

    Long getContentLength();

    String getMimeType(String fileUrl);

    Long getMaxAge(io.milton.http.case_ ctx);

    /**
     * The declared checked exceptions let an implementation report a bad request, missing
     * authorization, a missing resource or an I/O error while writing.
     */
    void sendContent(OutputStream contentStream, ContentRange contentRange, Map<String, String> params, String contentType) throws BadRequestException, NotAuthorizedException, NotFoundException, IOException;
}
