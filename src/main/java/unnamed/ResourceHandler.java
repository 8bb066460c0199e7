/*
 * Handler contract for a resource. handleWrite may fail with milton's bad-request, not-authorized,
 * not-found or I/O exceptions, while handleGet declares none.
 */
package unnamed;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.NotAuthorizedException;
import io.milton.http.exceptions.NotFoundException;

import java.io.IOException;

public interface ResourceHandler {
    void handleWrite(final io.milton.http.throw_ context) throws BadRequestException, NotAuthorizedException, NotFoundException, IOException;

    void handleGet(final io.milton.http.throw_ request);
}
