/*
 * Holder that keeps one DavResource, set once at construction.
 */
package unnamed;

public class SourceHolder2 implements Holder {

    public final DavResource source;

    public SourceHolder2(DavResource source) {
        this.source = source;
    }
}
