/*
 * A Registry implementation whose entries live in a public concurrent map keyed by string.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class LookupRegistry implements Registry {

    public final ConcurrentMap<String, AnyMarkers> entries =
            new ConcurrentHashMap<String, AnyMarkers>();

}
