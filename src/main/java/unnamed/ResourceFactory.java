/*
 * Resolves a full URL and server config into a Server, or throws WebDavException.
 */
package unnamed;

import core.base.micro.webdav.WebDavException;

public interface ResourceFactory {
    Server resolveResource(String fullUrl, ServerConfig config) throws WebDavException;
}
