/*
 * Orders FileRef objects by root modification value; compareValues places a null value before any
 * non-null one.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class LastModifiedComparator<T> extends Object
	implements Comparator
{
	@Override
	public final int compare(Object o1, Object o2) {
		return ComparisonsKt.compareValues(((FileRef)o1).getRootModified(), ((FileRef)o2).getRootModified());
	}
}
