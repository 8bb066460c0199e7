/*
 * Wraps a dispatcher as a context element filed under one static Key shared by all instances, so
 * lookups by that key find it. The fold, get, minusKey and plus methods all hand off to the
 * default Context2.Element2 behaviour, passing this element.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoroutineDispatcherElement implements Context2.Element2 {
  public static final Key key = new Key(null);
  public final ContextElement dispatcher;

  public CoroutineDispatcherElement(ContextElement dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public <R> R fold(R initial, Accumulator<? super R, ? super Context2.Element2, ? extends R> operation) {
    return Context2.Element2.Defaults.fold(this, initial, operation);
  }

  public final ContextElement getDispatcher() {
    return this.dispatcher;
  }

  @Override
  public <E extends Context2.Element2> E get(Context2.Key2<E> otherKey) {
    return Context2.Element2.Defaults.get(this, otherKey);
  }

  @Override
  public Context2.Key2<CoroutineDispatcherElement> getKey() {
    return key;
  }

  @Override
  public Context2 minusKey(Context2.Key2<?> otherKey) {
    return Context2.Element2.Defaults.minusKey(this, otherKey);
  }

  @Override
  public Context2 plus(Context2 context) {
    return Context2.Element2.Defaults.plus(this, context);
  }

  public static final class Key implements Context2.Key2<CoroutineDispatcherElement> {
    /**
     * Ignores the marker and runs the no-argument constructor; the static key is built through
     * this path with null.
     */
    public Key(DefaultConstructorMarker marker) {
      this();
    }

    public Key() {
    }
  }
}
