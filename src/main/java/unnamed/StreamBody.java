/*
 * A body backed by a caller-supplied InputStream, with the content type passed up to
 * StreamResource. Length and repeatability are plain fields set through chaining setters, and
 * openStream hands back the same stream object on every call.
 */
package unnamed;

import java.io.InputStream;

public final class StreamBody extends StreamResource {

    public final InputStream stream;
    /**
     * -1 is what getLength reports until setLength is called.
     */
    public long length = -1L;
    public boolean repeatable;

    public StreamBody(String contentType, InputStream stream) {
        super(contentType);
        this.stream = Preconditions6.requireNonNull(stream);
    }

    public StreamBody setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
        return this;
    }

    /**
     * Despite its name this does not touch the repeatable field: it sets the parent's
     * close-on-write option, and the cast needs the parent to return this same object.
     */
    public StreamBody setRepeatableFlag(boolean repeatable) {
        return (StreamBody)super.setCloseOnWrite(repeatable);
    }

    public StreamBody setLength(long length) {
        this.length = length;
        return this;
    }

    @Override
    public InputStream openStream() {
        return this.stream;
    }

    @Override
    public boolean isRepeatable() {
        return this.repeatable;
    }

    @Override
    public long getLength() {
        return this.length;
    }

    @Override
    public StreamBody setType(String type) {
        return (StreamBody)super.setType(type);
    }
}
