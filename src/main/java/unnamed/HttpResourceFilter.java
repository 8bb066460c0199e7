/*
 * Filter that decides per request whether it applies, then handles that request using credentials.
 */
package unnamed;

public interface HttpResourceFilter {
    boolean accepts(AuthCredentials credentials, io.milton.http.final_ request);

    void handle(AuthCredentials credentials, io.milton.http.final_ request, io.milton.http.throw_ response);
}
