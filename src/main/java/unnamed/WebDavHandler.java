/*
 * Handler contract for WebDAV requests: an implementation receives the three milton request
 * objects and the target DavResource. It reports failure through the declared milton exceptions
 * for bad requests, conflicts, authorization failures and missing resources.
 */
package unnamed;

import io.milton.http.const_;
import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.ConflictException;
import io.milton.http.exceptions.NotAuthorizedException;
import io.milton.http.exceptions.NotFoundException;
import io.milton.http.final_;
import io.milton.http.throw_;

public interface WebDavHandler extends RequestHandler {
    void handleRequest(const_ context, final_ request, throw_ response, DavResource davResource)
            throws BadRequestException, ConflictException, NotAuthorizedException, NotFoundException;
}
