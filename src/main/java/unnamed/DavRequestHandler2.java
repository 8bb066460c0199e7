/*
 * Extends PutHandler with one handleRequest. It takes the request, response and context objects
 * plus AuthCredentials, and it may throw any of four milton HTTP exceptions.
 */
package unnamed;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.ConflictException;
import io.milton.http.exceptions.NotAuthorizedException;
import io.milton.http.exceptions.NotFoundException;

public interface DavRequestHandler2 extends PutHandler {
    void handleRequest(io.milton.http.const_ request, io.milton.http.final_ response, io.milton.http.throw_ context, AuthCredentials auth) throws BadRequestException, ConflictException, NotAuthorizedException, NotFoundException;
}
