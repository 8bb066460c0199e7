package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.SocketAddress;

/**
 * The interface for resolving socket address.
 */
public interface SocketAddressResolver extends Closeable {

    /**
     * Resolves the address for connection. Depending on the implementation the actual address can be modified
     *
     * @param unresolvedAddress the address to resolve
     * @return the resolved address
     * @throws IOException errors can occurs
     */
    SocketAddress resolveAddress(SocketAddress unresolvedAddress) throws IOException;
}
