/*
 * Issues a request by method name to a WebDavHost, returning a Server.
 */
package unnamed;

import core.base.micro.webdav.WebDavException;

public interface WebDavClient2 {
   Server request(String method, WebDavHost host) throws WebDavException;
}
