/*
 * Connection contract with a TLS-style handshake that can fail with SSLException, plus
 * pending-data and trust checks that can fail with IOException.
 */
package unnamed;

import java.io.IOException;

import javax.net.ssl.SSLException;

public interface SecureConnection extends ListenerContract {
    void commit();
    void handshake() throws SSLException;
    boolean hasPendingData() throws IOException;
    boolean isTrusted() throws IOException;
}
