package unnamed;

import java.io.IOException;
import java.nio.channels.SocketChannel;

/**
 * Wrapper around a SocketChannel that writes chunks and flushes, both reporting a boolean, and can
 * be checked and closed.
 */
public interface NioChannel {
public boolean write(Chunk chunk) throws IOException;

public void close() throws IOException;

public boolean isOpen();

public boolean flush() throws IOException;

public SocketChannel getChannel();
}
