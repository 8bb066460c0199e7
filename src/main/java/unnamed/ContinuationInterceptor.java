/*
 * Declares a coroutine context element that intercepts continuations, with static helpers for
 * looking it up and removing it by key. Both helpers handle polymorphic
 * AbstractCoroutineContextKey keys by checking the sub-key relation and then the cast. Any other
 * key matches only when it is the singleton KEY.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public interface ContinuationInterceptor extends CoroutineContext.Element2 {
    Key2 KEY = Key2.INSTANCE;

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    /** Default implementations of the element lookup for ContinuationInterceptor. */
    final class DefaultImpls {

        public static <E extends CoroutineContext.Element2> E get(ContinuationInterceptor interceptor, CoroutineContext.Key2<E> key) {
            // A polymorphic key matches only when the interceptor's own key is its sub-key and
            // tryCast succeeds. If either check fails, the result is null and the identity check
            // below is never reached.
            if (key instanceof AbstractCoroutineContextKey) {
                AbstractCoroutineContextKey abstractKey = (AbstractCoroutineContextKey) key;
                if (abstractKey.isSubKey$kotlin_stdlib(interceptor.getKey())) {
                    CoroutineContext.Element2 element = abstractKey.tryCast$kotlin_stdlib(interceptor);
                    if (element != null) {
                        return (E) element;
                    }
                }
                return null;
            }
            // Plain keys are compared by reference to the shared KEY singleton, so an equal but
            // distinct key object does not match.
            if (ContinuationInterceptor.KEY == key) {
                return (E) interceptor;
            }
            return null;
        }

        public static CoroutineContext minusKey(ContinuationInterceptor interceptor, CoroutineContext.Key2<?> key) {
            CoroutineContext context = interceptor;
            if (key instanceof AbstractCoroutineContextKey) {
                AbstractCoroutineContextKey abstractKey = (AbstractCoroutineContextKey) key;
                // A matched key leaves the empty context, since this element is the whole context.
                // An unmatched key returns the interceptor itself unchanged.
                return abstractKey.isSubKey$kotlin_stdlib(interceptor.getKey()) && abstractKey.tryCast$kotlin_stdlib(interceptor) != null ? (CoroutineContext) EmptyCoroutineContext.INSTANCE : context;
            }
            return ContinuationInterceptor.KEY == key ? (CoroutineContext) EmptyCoroutineContext.INSTANCE : context;
        }
    }

    /** Key of {@link ContinuationInterceptor}. */
    final class Key2 implements CoroutineContext.Key2<ContinuationInterceptor> {

        public static final Key2 INSTANCE = new Key2();
    }
}
