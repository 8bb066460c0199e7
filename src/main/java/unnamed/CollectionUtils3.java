/*
 * Shared collection helpers: a boxed Integer one, an unmodifiable empty collection, and a
 * null-or-empty check that treats null as empty.
 */
package unnamed;

import java.util.Collections;
import java.util.ArrayList;
import java.util.Collection;

public class CollectionUtils3 {
	public static Integer ONE = new Integer(1);
	public static final Collection EMPTY_LIST = Collections.unmodifiableCollection(new ArrayList());

	public static boolean isNullOrEmpty(Collection collection) {
		return collection == null || collection.isEmpty();
	}
}
