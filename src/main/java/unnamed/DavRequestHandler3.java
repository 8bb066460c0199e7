/*
 * Named handler contract taking credentials, a request and a response.
 */
package unnamed;

public interface DavRequestHandler3 {
    void handle(AuthCredentials credentials, io.milton.http.final_ request, io.milton.http.throw_ response);
    String getName();
}
