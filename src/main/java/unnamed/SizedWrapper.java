/*
 * Wraps a SeedSource and records its size once at construction, so innerCount does not follow
 * later size changes.
 */
package unnamed;

public class SizedWrapper extends BaseChannel {

    public final SeedSource inner;
    public final int innerCount;

    public SizedWrapper(boolean placeholder, SeedSource inner) {
        super(placeholder);
        this.inner = inner;
        this.innerCount = inner.getSize();
    }

    public SeedSource getInner() {
        return inner;
    }
}
