/*
 * Holds the state of one tree connection within a session: its tree id, share name, capabilities,
 * open file handles, transport and the connection pool. Whether data is encrypted is decided once
 * in the constructor from the share flags and the server connection. disconnect sends a
 * DisconnectRequest over the session and waits up to the transport timeout, then checks the
 * response header. Whatever the outcome, it returns the session timestamp and tree id to the
 * connection pool.
 */
package unnamed;

import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.protocol.transport.TransportException;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * A connection to one share of a session, identified by its tree id.
 */
public class TreeConnect {

    public AppContext transport;

    public TreeConnection session;

    public long treeId;

    public j1a shareName;
    public final Set<ShareCapability> capabilities;
    public final pz6 cipher;
    public final ConnectionPool connectionPool;
    public final Set<FileHandle> fileHandles;

    public final boolean encrypted;

    public TreeConnect(long treeId, j1a shareName, TreeConnection session, Set<ShareCapability> capabilities, AppContext transport, ServerConnection connection, ConnectionPool connectionPool, Set<FileHandle> fileHandles, Set<ShareFlag> shareFlags) {
        this.treeId = treeId;
        this.shareName = shareName;
        this.session = session;
        this.capabilities = capabilities;
        // Taken from the connection's negotiated protocol; both the encryption check and
        // disconnect's request read it.
        this.cipher = connection.getNegotiatedProtocol();
        this.transport = transport;
        this.connectionPool = connectionPool;
        this.fileHandles = fileHandles;

        // True only when the share sets SMB2_SHAREFLAG_ENCRYPT_DATA and both later checks succeed;
        // it is never recomputed.
        this.encrypted = shareFlags.contains(ShareFlag.SMB2_SHAREFLAG_ENCRYPT_DATA) && cipher.for__4().case__3() && connection.supportsEncryption();
    }

    public TreeConnection getSession() {
        return session;
    }

    public String getShareName() {
        return this.shareName.case__3();
    }

    public void disconnect() {
        try {
            DisconnectRequest msg = new DisconnectRequest(cipher.for__4(), session.getTimestamp(), treeId);

            // Blocks for at most transport.getTimeout() milliseconds; failures are wrapped through
            // TransportException.Wrapper.
            SMB2TreeDisconnectResponse resp = (SMB2TreeDisconnectResponse) FutureUtils3.getWithTimeout(session.send(msg), transport.getTimeout(), TimeUnit.MILLISECONDS, TransportException.Wrapper);

            // When the check on the response header's channel sequence returns false, an
            // SMBApiException naming the share is thrown.
            if (!v87.case__3(((PacketHeader) resp.messageId()).getChannelSequence())) {
                throw new SMBApiException((PacketHeader) resp.messageId(), "Error closing connection to " + shareName);
            }
        } finally {
            // Runs in finally, so the pool entry is added even after a timeout or a rejected
            // response.
            connectionPool.add(new TimestampedValue(session.getTimestamp(), treeId));
        }
    }

    public long getTreeId() {
        return treeId;
    }

    public pz6 getCipher() {
        return cipher;
    }

    public AppContext getTransport() {
        return transport;
    }

    @Override
    public String toString() {
        // Renders as TreeConnect[id](share), with both values formatted through %s.
        return String.format("TreeConnect[%s](%s)", treeId, shareName);
    }

}
