/*
 * Maps one socket address to another; it is closeable, and resolving may throw an IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.SocketAddress;

public interface AddressResolver extends Closeable {
    SocketAddress resolveAddress(SocketAddress socketAddress) throws IOException;
}
