/*
 * Lazily opens an authenticated SMB session to one host and port, plus a share connection on it,
 * and reuses both until they fail or the provider is closed. openEntry gets or builds the
 * connection through getSession. On a transport failure it drops the session with
 * disconnectSession and tries once more. close marks the provider closed, tears the session down
 * and closes the client, after which openEntry refuses.
 */
package unnamed;

import com.hierynomus.protocol.transport.TransportException;
import com.hierynomus.smbj.common.SMBRuntimeException;

import java.io.IOException;

public class SmbConnectionProvider implements ArchiveReader {
    /**
     * Volatile, so a close on one thread is seen by later checks on others.
     */
    public volatile boolean closed = false;
    public FileSystemRoot connection;
    public final SmbClient client;
    public SmbSession session;
    public final SmbCredentials authContext;
    public final String host;
    public final int port;

    public SmbConnectionProvider(SmbClient client, String host, int port, SmbCredentials authContext) {
        this.client = client;
        this.host = host;
        this.port = port;
        this.authContext = authContext;
    }

    @Override
    public synchronized FileSystemRoot openEntry(String shareName) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("Already closed");
        }
        // true allows one reconnect after a transport failure.
        return connectWithRetry(shareName, true);
    }

    public final FileSystemRoot connectWithRetry(String shareName, boolean allowRetry) throws IOException {
        try {
            SmbConnection smbConnection = this.connection;
            // A cached connection that is still connected is returned whatever shareName is
            // passed.
            if (smbConnection == null || !smbConnection.isConnected()) {
                this.connection = (FileSystemRoot) getSession().connect(shareName);
            }
            return this.connection;
        } catch (SMBRuntimeException e) {
            Throwable t = e.getCause();
            // Only a transport cause with a retry left leads to reconnection. The recursive call
            // passes false, so at most two attempts happen and a second failure is thrown.
            if (allowRetry && (t instanceof TransportException)) {
                disconnectSession();
                return connectWithRetry(shareName, false);
            }
            throw e;
        }
    }

    public final SmbSession getSession() throws IOException {
        SmbSession smbSession = this.session;
        if (smbSession == null) {
            // Connects and authenticates only when no session is cached; the session is then kept
            // until disconnectSession clears it.
            SmbPeer peer = this.client.connect(this.host, this.port);
            smbSession = peer.authenticate(this.authContext);
            this.session = smbSession;
        }
        return smbSession;
    }

    @Override
    public synchronized void close() {
        this.closed = true;
        try {
            disconnectSession();
        } finally {
            // Placed in finally, so the client is closed even if dropping the session throws.
            this.client.close();
        }
    }

    public final void disconnectSession() {
        SmbSession smbSession = this.session;
        if (smbSession != null) {
            try {
                // The session is closed inside a try-with-resources lease taken from it.
                try (SessionLease lease = smbSession.lease()) {
                    SmbSession smbSession2 = this.session;
                    if (smbSession2 != null) {
                        smbSession2.close();
                    }
                }
            } catch (IOException e) {
                // errors while closing are ignored; the session is dropped below
            } finally {
                // Clearing both fields, even after a failed close, makes the next getSession build
                // a new session and connection.
                this.session = null;
                this.connection = null;
            }
        }
    }
}
