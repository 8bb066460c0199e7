/*
 * Keeps one SMB session and one connected disk share for a host, creating them lazily and reusing
 * them across openResource calls. getSession connects and logs in on first use; connectTree reuses
 * a connected tree or opens the share, retrying once after a transport failure. close marks the
 * holder closed, then closes the session and finally the connector.
 */
package unnamed;

import com.hierynomus.protocol.transport.TransportException;
import com.hierynomus.smbj.common.SMBRuntimeException;

import java.io.IOException;

public class SmbConnectionHolder implements ResourceStore {
	
	public final ResourceScope connector;
	public final String host;
	public final int port;
	public final PathArguments credentials;

	public Session session;
	public DiskShare tree;
	public volatile boolean closed = false;

	public SmbConnectionHolder(ResourceScope connector, String host, int port, PathArguments credentials) {
		this.connector = connector;
		this.host = host;
		this.port = port;
		this.credentials = credentials;
	}

	@Override
	public synchronized DiskShare openResource(String smbSharePath) throws IOException {
		if (this.closed) {
			throw new IllegalStateException("Already closed");
		}

		return connectTree(smbSharePath, true);
	}

	public final DiskShare connectTree(String smbSharePath, boolean tryReconnectIfNecessary) throws IOException {
		try {
			boolean connected = this.tree != null && this.tree.isConnected();
			if (!connected) {
				this.tree = (DiskShare) this.getSession().connectShare(smbSharePath);
			}

			return this.tree;
		} catch (SMBRuntimeException e) {
			// Only a TransportException cause triggers a reconnect; the retry passes false, so a
			// second failure propagates.
			if (tryReconnectIfNecessary && e.getCause() instanceof TransportException) {
				// Looks like the connection was severed.
				closeSession();
				
				// Try again, but this time we do exactly one reconnect attempt.
				return connectTree(smbSharePath, false);
			} else {
				throw e;
			}
		}
	}

	@Override
	public synchronized void close() {
		// Prevent future resource opens
		this.closed = true;

		// Close the session, then the connector
		try {
			closeSession();
		} finally {
			// The finally block still closes the connector if closing the session throws.
			connector.close();
		}
	}

	public final void closeSession() {
		if (session != null) {
			try {
				try (ConnectionHandle handle = session.acquireHandle()) {
					if (session != null) {
						this.session.close();
					}
				}
			} catch (IOException e) {
				// Unable to close the connection to SMB
			} finally {
				// Clearing both makes the next getSession log in again and the next connectTree
				// reopen the share, even after a failed close.
				this.session = null;
				this.tree = null;
			}
		}
	}

	public final Session getSession() throws IOException {
		if (this.session == null) {
			this.session = connector.connect(host, port).login(credentials);
		}

		return session;
	}

}
