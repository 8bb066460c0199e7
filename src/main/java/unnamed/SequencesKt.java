/*
 * Builds TypedIterable sequences from a seed function, an iterator or nothing, wrapping some in
 * ConstrainedIterable through constrainOnce.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

public class SequencesKt extends DefaultSupport {
	public static <T> TypedIterable<T> iterate(final Function0<? extends T> seedFn,
											   final UnaryFunction<? super T, ? extends T> nextFn) {
		return new GeneratedSequence<T>(seedFn, nextFn);
	}

	public static <T> TypedIterable<T> asSequence(final Iterator<? extends T> iterator) {
		return constrainOnce(new TypedIterable<T>()  {
			@Override
			public Iterator<T> iterator() {
				// Every iterator() call returns the same iterator that was passed in, so its
				// elements are used up once across all callers.
				return (Iterator<T>) iterator;
			}
		});
	}

	public static <T> TypedIterable<T> generateSequence(final Function0<? extends T> seedFn) {
		return constrainOnce(
				new GeneratedSequence<T>(seedFn, nextFn -> (T) invokeFunction(seedFn, nextFn)));
	}

	public static final Object invokeFunction(final Function0<?> seedFn, final Object nextF) {
		return seedFn.invoke();
	}

	public static <T> TypedIterable<T> constrainOnce(final TypedIterable<? extends T> source) {
		// A source that is already wrapped is returned as is, so repeated calls don't nest
		// wrappers.
		if (source instanceof ConstrainedIterable) {
			return (TypedIterable<T>) source;
		}
		return new ConstrainedIterable<T>(source);
	}

	public static final <T> TypedIterable<T> emptySequence() {
		return (TypedIterable<T>) EmptyIterable.INSTANCE;
	}
}
