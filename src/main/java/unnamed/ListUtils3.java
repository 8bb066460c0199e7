/*
 * Returns the collection itself when it is already an ArrayList and a new ArrayList copy
 * otherwise; null throws NullPointerException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ListUtils3 {
	public static final <T> ArrayList<T> toArrayList(Collection<?> collection){
		collection.getClass();
		return collection instanceof ArrayList ? (ArrayList)collection : new ArrayList<>((Collection<? extends T>) collection);
	}

}
