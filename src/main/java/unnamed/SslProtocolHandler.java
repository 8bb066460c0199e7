/*
 * Contract for setting up protocol negotiation on an SSLSocket for a host and reading back the
 * protocol that was chosen.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslProtocolHandler {

   boolean isAvailable();

   void configureProtocols(SSLSocket socket, String hostname, List<? extends Protocol> protocols);

   boolean isSupported(SSLSocket socket);

   String getSelectedProtocol(SSLSocket socket);
}
