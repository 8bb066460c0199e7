/*
 * Single callback that sets up a Google API client HttpRequest.
 */
package unnamed;

public interface HttpRequestCustomizer {
    void initialize(com.google.api.client.http.HttpRequest request);
}
