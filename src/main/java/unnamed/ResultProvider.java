/*
 * Extends DavResource with access to the TokenInfoEnvelope that backs it.
 */
package unnamed;

public interface ResultProvider extends DavResource {
    TokenInfoEnvelope getDataSource();
}
