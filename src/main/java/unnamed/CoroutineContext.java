/*
 * Defines a context made of keyed elements that can be looked up, removed, combined and folded
 * over. ContextOps.combine adds another context to this one by folding over the other context's
 * elements with ContextOps.plus, starting from this context. plus first drops any element with the
 * same key, then appends the new element. If an element is found under
 * ContinuationInterceptor.KEY, it is taken out and re-added last. Element2 is a single-element
 * context; its ElementOps answer lookups and removals by comparing the element's own key with the
 * given one.
 */
package unnamed;

import kotlin.coroutines.CombinedContext;
import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    <E extends Element2> E get(Key2<E> key);

    CoroutineContext minusKey(Key2<?> key);

    CoroutineContext plus(CoroutineContext coroutineContext);

    <R> R fold(R r, Function2<? super R, ? super Element2, ? extends R> biOperation);

    public static final class ContextOps {
        public static CoroutineContext plus(CoroutineContext $this, Element2 element) {
            CoroutineContext removed, result;
            CoroutineContext minusKey = $this.minusKey(element.getKey());
            EmptyContext empty = EmptyContext.INSTANCE;
            // If removing the key leaves nothing, the new element alone is the whole result.
            if (minusKey == empty) {
                result = element;
            } else {
                ContinuationInterceptor.Key2 key = ContinuationInterceptor.KEY;
                ContinuationInterceptor interceptor = minusKey.get(key);
                // When there is no interceptor, the element is simply appended to whatever
                // remains.
                if (interceptor == null) {
                    result = new CombinedContext(minusKey, element);
                } else {
                    removed = minusKey.minusKey(key);
                    if (removed == empty) {
                        result = new CombinedContext(element, interceptor);
                    } else {
                        // keep the interceptor as the outermost element
                        CoroutineContext combined = new CombinedContext(removed, element);
                        result = new CombinedContext(combined, interceptor);
                    }
                }
            }

            return result;
        }

        public static CoroutineContext combine(CoroutineContext $this, CoroutineContext other) {
            // An empty other context leaves this context unchanged. Otherwise each of its elements
            // goes through plus, so it replaces any element with the same key.
            return other == EmptyContext.INSTANCE ? $this : other.fold($this, ContextOps::plus);
        }
    }

    public interface Element2 extends CoroutineContext {
        Key2<?> getKey();

        @Override
        <E extends Element2> E get(Key2<E> key);

        public static final class ElementOps {
            public static <R> R foldElement(Element2 $this, R initial, Function2<? super R, ? super Element2, ? extends R> operation) {
                // A single element folds by applying the operation once to the initial value and
                // itself.
                return operation.invoke(initial, $this);
            }

            public static <E extends Element2> E getElement(Element2 $this, Key2<E> key) {

                // Returns this element cast to E only when its key equals the requested key,
                // otherwise null.
                return Objects2.areEqual($this.getKey(), key) ? ((E) $this) : null;

            }

            public static CoroutineContext minusElement(Element2 $this, Key2<?> key) {

                // Removing its own key leaves EmptyContext; any other key leaves the element as it
                // is.
                return Objects2.areEqual($this.getKey(),key) ? EmptyContext.INSTANCE : $this;

            }

            public static CoroutineContext plusElement(Element2 $this, CoroutineContext context) {

                return ContextOps.combine($this,context);
            }
        }
    }

    public interface Key2<E extends Element2> {
    }
}
