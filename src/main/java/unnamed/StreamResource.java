/*
 * Turns an openStream source into a chainable resource that writes its content to a given output
 * stream.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Resource whose content is copied from an {@link InputStream} to an
 * {@link OutputStream}.
 */
public abstract class StreamResource implements WritableResource {

    /**
     * Passed to StreamUtils.copyStream on each write, with true as the default.
     */
    public boolean closeOnWrite = true;
    public String type;

    public final boolean isCloseOnWrite() {
        return closeOnWrite;
    }

    public StreamResource(String type) {
        this.setType(type);
    }

    public StreamResource setCloseOnWrite(boolean closeOnWrite) {
        this.closeOnWrite = closeOnWrite;
        return this;
    }

    public StreamResource setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // openStream runs on each write, so each call copies from a new stream; out is flushed but
        // not closed here.
        StreamUtils.copyStream(openStream(), out, closeOnWrite);
        out.flush();
    }

    public abstract InputStream openStream() throws FileNotFoundException;

}
