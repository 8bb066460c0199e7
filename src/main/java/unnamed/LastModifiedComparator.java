package unnamed;

import java.util.Comparator;

/**
 * Orders FileRef entries by getRootModified(); elements that are not FileRef raise
 * ClassCastException.
 */
public final class LastModifiedComparator<T> extends Object
	implements Comparator
{
	@Override
	public final int compare(Object o1, Object o2) {
		return Comparisons.compareValues(((FileRef)o1).getRootModified(), ((FileRef)o2).getRootModified());
	}
}
