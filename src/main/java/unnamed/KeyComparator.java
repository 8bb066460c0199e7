/*
 * Orders FileRef objects by comparing their keys with the wrapped comparator; other element types
 * fail the cast.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator<T> extends Object
	implements Comparator
{
	public final Comparator comparator;

	public KeyComparator(Comparator comparator) {
		this.comparator = comparator;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		return comparator.compare(((FileRef)o1).getKey(), ((FileRef)o2).getKey());
	}
}
