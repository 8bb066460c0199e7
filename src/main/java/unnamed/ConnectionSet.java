/*
 * Opens socket listeners on given addresses, optionally with an SSL context, and keeps them in
 * this set so close can shut them all and empty it. connect returns the address the new listener
 * reports.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.SocketAddress;
import java.util.HashSet;
import java.util.Iterator;

import javax.net.ssl.SSLContext;

import org.simpleframework.transport.connect.SocketListener;

public class ConnectionSet extends HashSet<SocketListener> implements Closeable {
 
    public final StreamHandler connector;
 
    @Override
    public void close() throws IOException {
    Iterator<SocketListener> listeners = this.iterator();
 
    while(listeners.hasNext()) {
        SocketListener listener = listeners.next();
        listener.close();
    }
 
    this.clear();
    }
 
    public SocketAddress connect(SocketAddress address) throws IOException {
    return connect(address, null);
    }
 
    public SocketAddress connect(SocketAddress address, SSLContext context) throws IOException {
        SocketListener listener = new SocketListener(address, context, connector);
        // A listener is kept for closing only when a connector exists.
        if (connector != null) {
            this.add(listener);
        }

        return listener.getAddress();
    }
 
    public ConnectionSet(StreamHandler connector) {
    super();
        this.connector = connector;
    }
}
