/*
 * Helpers that return the first element of an iterable or a default, or its last element.
 */
package unnamed;

import java.util.List;

public final class IterablesKt {
	public static <T> T firstOrDefault(Iterable<? extends T> iterable, T defaultValue) {
		return Iterators.getNext(iterable.iterator(), defaultValue);
	}

	public static <T> T lastOrNull(Iterable<T> iterable) {
		// Lists are read by index instead of being walked; an empty list goes to
		// NoSuchElementThrower.
		if (iterable instanceof List) {
			List<T> list = (List<T>) iterable;
			if (!list.isEmpty()) {
				return lastElement(list);
			}
			NoSuchElementThrower.throwNoSuchElement();
			return null;
		}
		return Iterators.getLast(iterable.iterator());
	}

	public static <T> T lastElement(List<T> list) {
		// Needs a non-empty list, because on an empty one get(-1) throws
		// IndexOutOfBoundsException.
		return list.get(list.size() - 1);
	}
}
