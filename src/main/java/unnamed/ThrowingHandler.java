/*
 * A context element that handles a Throwable together with the Context2 it belongs to. Its
 * DefaultImpls forward fold, get, plus and minus to Context2.Element2.ElementOps with the handler
 * as the element. KEY is the one Key2 instance that all handlers share.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ThrowingHandler extends Context2.Element2 {

    ThrowingHandler.Key2 KEY = ThrowingHandler.Key2.INSTANCE;

    /**
     * Implementations may throw the reflection exceptions declared here, and callers must handle
     * them.
     */
    void handle(Context2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException;

    final class Key2 implements Context2.Key2<ThrowingHandler> {

        public static final ThrowingHandler.Key2 INSTANCE = new ThrowingHandler.Key2();

    }

    final class DefaultImpls {
        public static <R> R foldElement(ThrowingHandler handler, R initial, Combiner<? super R, ? super Context2.Element2, ? extends R> operation) {
            return Context2.Element2.ElementOps.foldElement(handler, initial, operation);
        }

        public static <E extends Context2.Element2> E getElement(ThrowingHandler handler, Context2.Key2<E> key) {
            return Context2.Element2.ElementOps.getElement(handler, key);
        }

        public static Context2 plusElement(ThrowingHandler handler, Context2 context) {
            return Context2.Element2.ElementOps.plusElement(handler, context);
        }

        public static Context2 minusElement(ThrowingHandler handler, Context2.Key2<?> key) {
            return Context2.Element2.ElementOps.minusElement(handler, key);
        }
    }
}
