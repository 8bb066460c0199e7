/*
 * Stores the address, port, host name, user name and domain of a remote endpoint, then asks a
 * subclass to build the session.
 */
package unnamed;

import java.net.InetAddress;

public abstract class ConnectionTarget {

    public String hostname;
    public int port;
    public InetAddress address;
    public String username;
    public String domain;

    /**
     * Synchronized so two callers cannot interleave their writes to these five fields before
     * createSession runs.
     */
    public final synchronized RemoteSession connect(final InetAddress address, final int port, final String hostname, final String username, final String domain) {
        this.address = address;
        this.port = port;
        this.hostname = hostname;
        this.username = username;
        this.domain = domain;

        return createSession();
    }

    public abstract RemoteSession createSession();
}
