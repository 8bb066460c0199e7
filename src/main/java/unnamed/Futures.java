/*
 * Wraps an already computed value as a Kotlin Lazy.
 */
package unnamed;

import kotlin.LazyKt;

public class Futures extends LazyFactory {

	public static <T> kotlin.Lazy<T> immediateFuture(final T result) {
		return LazyKt.lazyOf(result);
	}
}
