/*
 * Contract for a received response: whether it was secure, the remote socket address, and its body
 * as a stream, a buffer or a string; the body accessors may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

public interface ResponseSource extends ValueSource3 {

	public boolean isSecure();

	public InetSocketAddress getRemoteAddress();

	public InputStream openStream() throws IOException;

	public PartsHolder getBuffer() throws IOException;

	public String getContent() throws IOException;
}
