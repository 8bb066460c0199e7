/*
 * Named entry over a BufferedByteSource with a fixed size, handing back the source, the size and a
 * kl6 built from the name through the vt8 overrides.
 */
package unnamed;

public final class SourceEntry extends vt8 {
    public final String name;
    public final long size;
    public final BufferedByteSource source;

    public SourceEntry(String name, long count, BufferedByteSource source) {
        super();
        this.name = name;
        this.size = count;
        this.source = source;
    }

    @Override
    public BufferedByteSource continue__2() {
        return source;
    }

    @Override
    public long goto__3() {
        return size;
    }

    @Override
    public kl6 this__3() {
        // A null name gives null instead of a kl6 value.
        return name != null ? kl6.else__3.new__3(name) : null;
    }
}
