/*
 * Marker type combining DataSourceBase and DavResource, with no members of its own.
 */
package unnamed;

public interface CombinedDataSource extends DataSourceBase, DavResource {
}
