/*
 * A Holder that keeps one io.milton.http.final_ resource, fixed at construction.
 */
package unnamed;

public class ResourceAdapter implements Holder {
    public final io.milton.http.final_ resource;

    public ResourceAdapter(io.milton.http.final_ resource) {
        super();
        this.resource = resource;
    }
}
