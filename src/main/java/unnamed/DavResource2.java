/*
 * Extends DavResource with what serving content needs: a length per request context, a cache
 * lifetime, name resolution, and writing the content, optionally for a byte range, to an output
 * stream.
 */
package unnamed;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.NotAuthorizedException;
import io.milton.http.exceptions.NotFoundException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public interface DavResource2 extends DavResource {
    Long getContentLength(io.milton.http.case_ context);

    Long getMaxAgeSeconds();

    String resolveName(String str);

    void sendContent(OutputStream outputStream, ByteRange byteRange, Map<String, String> map, String str) throws BadRequestException, NotAuthorizedException, NotFoundException, IOException;
}
