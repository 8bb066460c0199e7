/*
 * Getters for an API key, a MailStore client, a host, a region, a path and a port.
 */
package unnamed;

public interface Directory {
    String getApiKey();

    MailStore getClient();

    String getHost();

    String getRegion();

    String getPath();

    int getPort();
}
