/*
 * Wraps a BufferSource2 with a size and a cap that defaults to 1,048,576. The cap is raised to
 * size when it is smaller, so a size of 2,000,000 gives a cap of 2,000,000.
 */
package unnamed;

public class LimitedBuffer implements BufferSource2 {
    public BufferSource2 delegate;
    public int size;
    public int maxSize;

    public LimitedBuffer(BufferSource2 delegate, int size, int maxSize) {
        this.maxSize = Math.max(size, maxSize);
        this.size = size;
        this.delegate = delegate;
    }

    public LimitedBuffer(BufferSource2 delegate, int size) {
        this(delegate, size, 1024 * 1024);
    }
}
