/*
 * Abstract holder of five final sizes: byteCount packs width bits per entry for limit minus one
 * entries, and totalSize adds two per group of five entries.
 */
package unnamed;

public abstract class CapacityInfo {
    public final int height;
    public final int depth;
    public final int limit;
    public final int span;
    public final int width;

    public CapacityInfo(int limit, int width, int height, int depth, int span) {
        this.limit = limit;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.span = span;
    }

    public int totalSize() {
        // For limit 11 and width 8: lastIndex 10, blockCount 2, byteCount 10, so totalSize is 14
        // and fullSize is 14 plus depth.
        return (blockCount() << 1) + byteCount();
    }

    public int lastIndex() {
        return this.limit - 1;
    }

    public int dataSize() {
        return byteCount();
    }

    // Number of groups of five, rounded up
    public int blockCount() {
        return (lastIndex() + 4) / 5;
    }

    public int fullSize() {
        return totalSize() + this.depth;
    }

    // Bits rounded up to whole bytes
    public int byteCount() {
        return (this.width * lastIndex() + 7) / 8;
    }
}
