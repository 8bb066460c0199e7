/*
 * An element that intercepts and releases coroutine continuations, identified by the single Key
 * instance. Helpers does key lookup and removal for it: a plain key matches only when it is KEY,
 * and a ComposedSelector matches when it is equivalent to the element's key and its apply yields a
 * non-null element.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContextElement
extends Context2.Element2 {
    public static final Key KEY = Key.INSTANCE;

    public void releaseContinuation(Continuation<?> continuation);

    public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    public static final class Helpers {
        /**
         * Returns null when nothing matches. With a ComposedSelector the result is whatever apply
         * produced, which need not be this element.
         */
        public static <E extends Context2.Element2> E get(ContextElement contextElement, Context2.Key2<E> key) {
            key.getClass();
            if (key instanceof ComposedSelector) {
                ComposedSelector composedSelector = (ComposedSelector)key;
                if (composedSelector.isEquivalentTo(contextElement.getKey())) {
                    Context2.Element2 element = composedSelector.apply(contextElement);
                    if (element != null) {
                        return (E)element;
                    }
                }
                return null;
            }
            if (KEY != key) return null;
            contextElement.getClass();
            return (E)contextElement;
        }

        /**
         * Mirrors get: a key that get would match leaves EmptyContext, and any other key returns
         * the element unchanged.
         */
        public static Context2 minusKey(ContextElement contextElement, Context2.Key2<?> key) {
            Context2 context = contextElement;
            key.getClass();
            if (key instanceof ComposedSelector) {
                ComposedSelector composedSelector = (ComposedSelector)key;
                return composedSelector.isEquivalentTo(contextElement.getKey()) && composedSelector.apply(contextElement) != null ? EmptyContext.INSTANCE : context;
            }
            return KEY == key ? EmptyContext.INSTANCE : context;
        }
    }

    public static final class Key
    implements Context2.Key2<ContextElement> {
        public static final Key INSTANCE = new Key();
    }
}
