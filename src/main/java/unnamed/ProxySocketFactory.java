/*
 * SocketFactory that sends every socket through one fixed Proxy with a connect timeout, keeping no
 * pool. Each overload that takes a target address passes it to connectSocket. connectSocket
 * creates the socket, binds it when a local address is given, and connects it, closing the socket
 * if any step fails. The no-argument constructor uses a direct connection and a 5000 ms timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

import javax.net.SocketFactory;

/**
 * A socket factory for a single {@link Proxy} which maintains no pool of sockets, but simply
 * maps every socket to its own proxied socket.
 */
public class ProxySocketFactory extends SocketFactory {
    public static final z86 LOG = c96.final__2(ProxySocketFactory.class);

    public Proxy proxy;
    /**
     * Timeout in milliseconds passed to Socket.connect, where 0 waits without limit.
     */
    public int connectTimeout;

    public ProxySocketFactory() {
        this(Proxy.NO_PROXY, 5000);
    }

    public ProxySocketFactory(Proxy proxy, int connectTimeout) {
        this.proxy = proxy;
        this.connectTimeout = connectTimeout;
    }

    @Override
    public Socket createSocket() {
        // Returns an unconnected socket; the caller connects it, and connectTimeout does not apply
        // here.
        return new Socket(proxy);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        // InetSocketAddress tries to resolve the host name; if that fails, connect throws
        // UnknownHostException.
        return connectSocket(new InetSocketAddress(host, port), null);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return connectSocket(new InetSocketAddress(host, port),
                new InetSocketAddress(localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return connectSocket(new InetSocketAddress(address, port), null);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return connectSocket(new InetSocketAddress(address, port),
                new InetSocketAddress(localAddress, localPort));
    }

    /**
     * Binding has to happen before connect, because a socket cannot be bound after it is
     * connected.
     */
    public final Socket connectSocket(InetSocketAddress address, InetSocketAddress bindSocketAddr) throws IOException {
        Socket socket = new Socket(proxy);
        try {
            if (bindSocketAddr != null) {
                socket.bind(bindSocketAddr);
            }
            LOG.extends__2("Connecting to {}", address);
            socket.connect(address, connectTimeout);
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException closeFailure) {
                e.addSuppressed(closeFailure);
            }
            throw e;
        }
        return socket;
    }
}
