/*
 * Builder that collects string key-value pairs and then builds a request.
 */
package unnamed;

public interface RequestBuilder {
    Request build();
    RequestBuilder put(String key, String value);
}
