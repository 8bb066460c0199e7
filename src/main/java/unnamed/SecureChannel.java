/*
 * Contract for a secure channel: data availability checks, handshake completion and commit.
 */
package unnamed;

import java.io.IOException;

import javax.net.ssl.SSLException;

public interface SecureChannel extends Marker2 {
    boolean hasMoreData() throws IOException;

    void finishHandshake() throws SSLException;

    void commit();

    boolean hasPendingData() throws IOException;
}
