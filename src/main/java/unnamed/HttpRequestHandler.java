/*
 * Contract with a single callback that handles a request given the caller's credentials, the
 * response and the controller.
 */
package unnamed;

public interface HttpRequestHandler {
  void handle(AuthCredentials credentials, io.milton.http.final_ request, io.milton.http.throw_ response, io.milton.http.throw_.else_ controller);
}
