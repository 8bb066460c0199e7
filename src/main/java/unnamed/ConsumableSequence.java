/*
 * Wraps a TypedIterable so it can be iterated at most once: the first iterator() call atomically
 * takes the source out of an AtomicReference, and later calls go to StateErrors.fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsumableSequence<T> implements TypedIterable<T> {
  public final AtomicReference<TypedIterable<T>> sourceRef;

  public ConsumableSequence(TypedIterable<? extends T> source) {
    super();
    this.sourceRef = new AtomicReference(source);
  }

  @Override
  public Iterator<T> iterator() {
    // getAndSet means that even concurrent callers get the source only once between them.
    TypedIterable source = this.sourceRef.getAndSet((TypedIterable)null);
    if (source != null) {
      return source.iterator();
    } else {
      StateErrors.fail("This sequence can be consumed only once.");
      return null;
    }
  }
}
