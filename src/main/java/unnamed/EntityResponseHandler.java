/*
 * Implements ResourceHandler around a ResponseEntity field. handleGet only closes the request.
 * handleWrite takes the object returned by the request's static__2 and calls its for__4 with the
 * request and the request's new__3 value; it logs a warning instead when static__2 returns null.
 */
package unnamed;

import org.slf4j.Logger;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.NotAuthorizedException;
import io.milton.http.exceptions.NotFoundException;

import java.io.IOException;

public class EntityResponseHandler implements ResourceHandler {

    public static final Logger LOG = c96.final__2(EntityResponseHandler.class);

    public ResponseEntity entity;

    public EntityResponseHandler(ResponseEntity entity) {
        this.entity = entity;
    }


    @Override
    public void handleGet(io.milton.http.throw_ request) {
        request.close();
    }

    @Override
    public void handleWrite(io.milton.http.throw_ request) throws BadRequestException, NotAuthorizedException, NotFoundException, IOException {
        // static__2 is called once for the null test and again for the call.
        if (request.static__2() != null) {
            request.static__2().for__4(request, request.new__3());
        } else {
            LOG.warn("No response entity to send!");
        }
    }

}
