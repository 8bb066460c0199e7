/*
 * WebDAV handler contract: accepts filters a request and resource; process may throw
 * ConflictException.
 */
package unnamed;

import io.milton.http.exceptions.ConflictException;

public interface RequestHandler4{
    boolean accepts(io.milton.http.final_ request, DavResource resource);

    void process(WebDavSession httpManager, Listener6 response) throws ConflictException;
}
