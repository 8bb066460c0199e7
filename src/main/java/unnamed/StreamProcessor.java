/*
 * A contract for processing a PushableStream, which may throw IOException, with isComplete as a
 * done flag.
 */
package unnamed;

import java.io.IOException;

public interface StreamProcessor {
	public boolean isComplete();
	public void process(PushableStream pushable) throws IOException;
}
