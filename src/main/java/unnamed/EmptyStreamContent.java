/*
 * Stream content with no body: it reports zero length and no type, and it counts as repeatable
 * because there is nothing to consume. Writing it only flushes the given stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class EmptyStreamContent
implements StreamContent {
    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getLength() {
        return 0L;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.flush();
    }
}
