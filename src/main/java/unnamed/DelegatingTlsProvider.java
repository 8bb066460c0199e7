/*
 * SslProtocolHandler that picks its real handler lazily. The first socket the factory matches has
 * a delegate created from it, and that one delegate then serves later sockets. isSupported asks
 * the factory directly. configureProtocols and getSelectedProtocol go through getDelegate; they do
 * nothing, or return null, while no delegate exists and the socket doesn't match.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class DelegatingTlsProvider implements SslProtocolHandler {
    /**
     * Null until a socket matches; getDelegate assigns it only while it is still null.
     */
    public SslProtocolHandler delegate;
    public final SocketDelegateFactory provider;

    @Override // unnamed.SslProtocolHandler
    public boolean isAvailable() {
        return true;
    }

    public DelegatingTlsProvider(SocketDelegateFactory factory) {
        Objects.requireNonNull(factory);
        this.provider = factory;
    }

    @Override // unnamed.SslProtocolHandler
    public boolean isSupported(SSLSocket sslSocket) {
        Objects.requireNonNull(sslSocket);
        return this.provider.matchesSocket(sslSocket);
    }

    @Override // unnamed.SslProtocolHandler
    public void configureProtocols(SSLSocket sslSocket, String hostname, List<? extends Protocol2> protocols) {
        Objects.requireNonNull(sslSocket);
        Objects.requireNonNull(protocols);
        SslProtocolHandler handler = getDelegate(sslSocket);
        if (handler != null) {
            handler.configureProtocols(sslSocket, hostname, protocols);
        }
    }

    @Override // unnamed.SslProtocolHandler
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Objects.requireNonNull(sslSocket);
        SslProtocolHandler handler = getDelegate(sslSocket);
        if (handler != null) {
            return handler.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    /**
     * Synchronized so that concurrent callers create at most one delegate. Once a delegate exists,
     * it is returned without checking matchesSocket, so a socket that doesn't match still gets it.
     */
    public final synchronized SslProtocolHandler getDelegate(SSLSocket sslSocket) {
        SslProtocolHandler sslProtocolHandler;
        if (this.delegate == null && this.provider.matchesSocket(sslSocket)) {
            this.delegate = this.provider.createDelegate(sslSocket);
        }
        sslProtocolHandler = this.delegate;
        return sslProtocolHandler;
    }

    public interface SocketDelegateFactory {
        SslProtocolHandler createDelegate(SSLSocket sSLSocket);

        boolean matchesSocket(SSLSocket sSLSocket);
    }
}
