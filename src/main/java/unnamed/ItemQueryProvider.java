/*
 * Declares two lookups on a DavResource: names and resource paths.
 */
package unnamed;

import java.util.List;

public interface ItemQueryProvider {

    List<String> listNames(DavResource resource);

    List<ResourcePath> listItems(DavResource resource);

}
