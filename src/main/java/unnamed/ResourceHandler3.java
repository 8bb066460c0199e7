/*
 * Handler for one milton HTTP request and response, given the filter chain it runs within.
 */
package unnamed;

import io.milton.http.Request;
import io.milton.http.Response;

public interface ResourceHandler3 {
    void handle(FilterChain filterChain, Request request, Response response);
}
