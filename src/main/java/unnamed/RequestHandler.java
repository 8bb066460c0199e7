/*
 * One-method callback that takes a handler context together with an HTTP request and response.
 */
package unnamed;

public interface RequestHandler {
  void handle(HandlerContext context, io.milton.http.final_ request, io.milton.http.throw_ response);
}
