package unnamed;

import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class DelegatingTlsProvider implements SslProtocolHandler {
    public SslProtocolHandler delegate;
    public final SocketDelegateFactory provider;

    @Override // unnamed.SslProtocolHandler
    public boolean isAvailable() {
        return true;
    }

    public DelegatingTlsProvider(SocketDelegateFactory socketDelegateFactory) {
        Objects.requireNonNull(socketDelegateFactory);
        this.provider = socketDelegateFactory;
    }

    @Override // unnamed.SslProtocolHandler
    public boolean isSupported(SSLSocket sSLSocket) {
        Objects.requireNonNull(sSLSocket);
        return this.provider.matchesSocket(sSLSocket);
    }

    @Override // unnamed.SslProtocolHandler
    public void configureProtocols(SSLSocket sSLSocket, String str, List<? extends Protocol2> list) {
        Objects.requireNonNull(sSLSocket);
        Objects.requireNonNull(list);
        SslProtocolHandler delegate2 = getDelegate(sSLSocket);
        if (delegate2 != null) {
            delegate2.configureProtocols(sSLSocket, str, list);
        }
    }

    @Override // unnamed.SslProtocolHandler
    public String getSelectedProtocol(SSLSocket sSLSocket) {
        Objects.requireNonNull(sSLSocket);
        SslProtocolHandler delegate2 = getDelegate(sSLSocket);
        if (delegate2 != null) {
            return delegate2.getSelectedProtocol(sSLSocket);
        }
        return null;
    }

    public final synchronized SslProtocolHandler getDelegate(SSLSocket sSLSocket) {
        SslProtocolHandler sslProtocolHandler;
        if (this.delegate == null && this.provider.matchesSocket(sSLSocket)) {
            this.delegate = this.provider.createDelegate(sSLSocket);
        }
        sslProtocolHandler = this.delegate;
        return sslProtocolHandler;
    }

    public interface SocketDelegateFactory {
        SslProtocolHandler createDelegate(SSLSocket sSLSocket);

        boolean matchesSocket(SSLSocket sSLSocket);
    }
}
