/*
 * Computes the set of names reachable from a root through a DirectoryListing, in first-visit
 * order.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DependencyClosure {
    // Depth-first walk collecting every name reachable from root.
    public static final List<String> collectTransitive(DirectoryListing listing, String root) {
        listing.getClass();
        root.getClass();
        Set visited = new LinkedHashSet<>();
        List pending = CollectionUtils.toMutableList(listing.listChildren(root));
        while (!pending.isEmpty()) {
            String next = (String) ListUtils.removeLast(pending);
            // Names already seen are not expanded again, so cycles end. The root itself appears
            // only if some descendant lists it.
            if (visited.add(next)) {
                pending.addAll(listing.listChildren(next));
            }
        }
        return CollectionUtils.toList(visited);
    }
}
