package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Creates HTTP requests for a particular HTTP stack.
 */
public abstract class HttpTransport {

  public static final String[] SUPPORTED_METHODS =
      new String[] {
        "DELETE", "GET", "POST", "PUT",
      };

  static {
    // sort for quick binary searching
    Arrays.sort(SUPPORTED_METHODS);
  }

  public static final Logger LOG = Logger.getLogger(HttpTransport.class.getName());

  /**
   * @param method HTTP method to check for support
   * @return {@code true} for a supported HTTP method (case sensitive).
   */
  public boolean supportsMethod(String method) {
    // This relies on the static block sorting the array, since binarySearch needs sorted input.
    // Matching is case-sensitive, so "get" is unsupported, and a null method throws
    // NullPointerException.
    return Arrays.binarySearch(SUPPORTED_METHODS, method) >= 0;
  }

  /**
   * Low-level HTTP connection request.
   *
   * @param method HTTP request method
   * @param url URL contents
   * @return low-level HTTP connection request
   */
  public abstract RawRequest buildRequest(String method, String url) throws IOException;

  /**
   * Returns a new HTTP request factory to use for creating new HTTP requests, with no initializer.
   */
  public final HttpRequestFactory newDefaultRequest() {
    // Same as newRequest(null).
    return newRequest(null);
  }

  /**
   * Returns a new HTTP request factory to use for creating new HTTP requests.
   *
   * @param initializer HTTP request initializer or {@code null} for none
   */
  public final HttpRequestFactory newRequest(HttpRequestInitializer initializer) {
    return new HttpRequestFactory(this, initializer);
  }

  /**
   * Returns a new HTTP request bound to this transport.
   */
  public com.google.api.client.http.HttpRequest buildRequest() {
    return new com.google.api.client.http.HttpRequest(this, null);
  }
}
