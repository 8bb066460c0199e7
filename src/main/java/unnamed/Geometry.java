/*
 * Derives fixed sizes from a buffer layout once, at construction.
 */
package unnamed;

public class Geometry {

    public final LayoutSpec layoutInfo;

    public final int width;

    public final int height;

    public final int doubleHeight;

    public final int quarterHeight;

    public final int heightMask;

    public final BufferLayout source;

    public Geometry(final BufferLayout source) {
        this.source = source;
        this.width = source.getLevel();
        this.height = source.getMaxBlock();
        this.doubleHeight = this.height << 1;
        this.quarterHeight = this.height >> 2;
        // With height 64: doubleHeight is 128, quarterHeight 16 and heightMask 31, all ones when
        // quarterHeight is a power of two.
        this.heightMask = ((this.quarterHeight << 1) - 1);
        this.layoutInfo = source.getHeaderSpec();
    }
}
