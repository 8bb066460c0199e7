/*
 * Extends ListenerHandle with a request's target URI and its method string.
 */
package unnamed;

import java.net.URI;

public interface RequestTarget extends ListenerHandle {
    URI getUri();
    String getMethod();
}
