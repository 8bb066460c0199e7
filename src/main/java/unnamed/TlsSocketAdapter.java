package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * TLS strategy: checks whether it handles a socket, sets the hostname and application protocols on
 * it, and reads the negotiated protocol.
 */
public interface TlsSocketAdapter {
   boolean matchesSocket(SSLSocket socket);

   String getSelectedProtocol(SSLSocket socket);

   void configureSocket(SSLSocket socket, String hostname, List<? extends ApplicationProtocol> protocols);

   boolean isSupported();
}
