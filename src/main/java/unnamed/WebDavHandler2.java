/*
 * Contract for a WebDAV method handler: it lists the request methods it serves and decides per
 * resource whether it applies. It then processes a request against a response and a resource,
 * signalling failures through Milton HTTP exceptions.
 */
package unnamed;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.ConflictException;
import io.milton.http.exceptions.NotAuthorizedException;
import io.milton.http.exceptions.NotFoundException;

public interface WebDavHandler2 {

    /**
     * @return           supported request methods
     */
    String[] getMethods();

    boolean supportsRequest(DavResource davResource);

    /**
     * Handles a request.
     */
    void process(
            io.milton.http.const_ request,
            io.milton.http.final_ response,
            io.milton.http.throw_ resource
    )
            throws
            BadRequestException,
            ConflictException,
            NotAuthorizedException,
            NotFoundException;

}
