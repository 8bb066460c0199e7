/*
 * Adds a PUT entry point to HttpHandler. It takes a request, a response, a call object and
 * credentials, and can fail with Milton's bad-request, conflict or not-authorized exceptions.
 */
package unnamed;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.ConflictException;
import io.milton.http.exceptions.NotAuthorizedException;

public interface PutHandler extends HttpHandler {

    void handlePut(io.milton.http.const_ request, io.milton.http.final_ response, io.milton.http.throw_ call, AuthCredentials authPairs) throws BadRequestException, ConflictException, NotAuthorizedException;

}
