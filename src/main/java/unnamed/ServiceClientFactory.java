/*
 * Single-method factory that builds a ServiceClient from a ClientConfig.
 */
package unnamed;

public interface ServiceClientFactory {
    ServiceClient create(ClientConfig config);
}
