/*
 * Lazy sequence whose first item comes from seedFn and each later item from nextFn applied to the
 * previous one; the first null ends it. Every iterator() call starts over and calls seedFn again.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class GeneratedSequence<T> implements TypedIterable<T> {
    public final Function0<T> seedFn;
    public final UnaryFunction<T, T> nextFn;

	public GeneratedSequence(Function0<? extends T> seedFn, UnaryFunction<? super T, ? extends T> nextFn) {
		this.seedFn = (Function0<T>)seedFn;
		this.nextFn = (UnaryFunction<T, T>)nextFn;
	}

	@Override public Iterator<T> iterator() {
		class GeneratedIterator implements Iterator<T>, KMappedMarker {
			/**
			 * -2 means nothing computed yet, -1 means the last item was handed out and the next is
			 * due, 0 means ended, and 1 means current is ready.
			 */
			public int state = -2;
            public T current;

			private final void computeNext() {
				T next;
				if (this.state == -2) {
					next = GeneratedSequence.this.seedFn.invoke();
				} else{
					UnaryFunction fn = GeneratedSequence.this.nextFn;

					T previous = this.current;

					next = (T) fn.invoke(previous);
				}

				this.current = next;
				this.state = this.current == null ? 0 : 1;
			}

			@Override public boolean hasNext() {
				if (this.state < 0) {
					this.computeNext();
				}

				return this.state == 1;
			}

			/**
			 * Repeated next calls without hasNext still advance one item each, because computeNext
			 * runs whenever state is negative.
			 */
			@Override public T next() {
				if (this.state < 0) {
					this.computeNext();
				}

				if (this.state == 0) {
					IteratorErrors.noSuchElement();
					return null;
				} else {
					final T item = this.current;

					this.state = -1;
					return item;
				}
			}

			@Override public void remove() {
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			}
		}

		return new GeneratedIterator();
	}
}
