/*
 * Adapts Conscrypt-backed TLS sockets: it checks that a socket belongs to Conscrypt, enables
 * session tickets, sets the ALPN protocols and reads back the negotiated protocol. The static
 * FACTORY, reached through Companion.provideFactory, matches a socket only when Conscrypt is
 * available and creates a new adapter.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements TlsSocketAdapter {
    public static final SocketAdapterFactory FACTORY;
    public static final ConscryptSocketAdapter.Companion COMPANION;

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public boolean isSupported() {
        return ConscryptAvailability.INSTANCE.isAvailable();
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        // Returns null for a socket that is not a Conscrypt socket.
        return this.matchesSocket(sslSocket) ? Conscrypt.getApplicationProtocol(sslSocket) : null;
    }

    @Override
    public void configureSocket(SSLSocket sslSocket, String sslHostname, List<? extends ApplicationProtocol> supportedProtocols) {
        // Non-Conscrypt sockets are left unconfigured.
        if (this.matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            // Protocol objects are converted to strings and passed as an array.
            Conscrypt.setApplicationProtocols(sslSocket, Protocols.INSTANCE.toStringList(supportedProtocols).toArray(new String[0]));
        }

    }

    public static final SocketAdapterFactory access$getFACTORY$cp() {
        return FACTORY;
    }

    public ConscryptSocketAdapter() {
    }

    static {
        FACTORY = new SocketAdapterFactory() {
            @Override
            public boolean matchesSocket(SSLSocket sslSocket) {
                // Availability is checked first, and the && short-circuits, so Conscrypt is never
                // asked about the socket when it is absent.
                return ConscryptAvailability.INSTANCE.isAvailable() && Conscrypt.isConscrypt(sslSocket);
            }

            @Override
            public TlsSocketAdapter create(SSLSocket sslSocket) {
                return new ConscryptSocketAdapter();
            }
        };
        COMPANION = new ConscryptSocketAdapter.Companion();
    }

    public static final class Companion {
        public final SocketAdapterFactory provideFactory() {
            return ConscryptSocketAdapter.access$getFACTORY$cp();
        }

        public Companion() {
        }
    }
}
