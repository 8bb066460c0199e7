/*
 * Models an immutable, key-addressed set of elements in the style of a coroutine context. plus
 * merges two contexts by folding the right one's elements into the left through addElement, which
 * replaces any element with the same key and keeps the ContextElement at the end of the chain.
 * Element2 is a context of one element, and ElementKt supplies its fold, get, minusKey and plus.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CombinedContext;

public interface Context2 {

    public <R> R fold(R initial, Function2<? super R, ? super Context2.Element2, ? extends R> operation);

    <E extends Context2.Element2> E get(Context2.Key2<E> key);

    Context2 minusKey(Context2.Key2<?> key);

    Context2 plus(Context2 other);

    public static final class ContextKt {
        // Adds the element while keeping the interceptor element, if any, last in the chain.
        public static Context2 addElement(Context2 context, Context2.Element2 element) {
            context.getClass();
            element.getClass();
            // Removing the element's own key first makes the new element replace any old one with
            // that key instead of duplicating it.
            Context2 minusKey = context.minusKey(element.getKey());
            EmptyContext dispatchers = EmptyContext.INSTANCE;
            // If nothing else remains, the single element is the whole result.
            if (minusKey == dispatchers) {
                return element;
            }
            ContextElement.Key2 key = ContextElement.KEY;
            ContextElement contextElement = minusKey.get(key);
            // With no ContextElement present, the new element is simply appended on the right.
            if (contextElement == null) {
                return new CombinedContext(minusKey, element);
            }
            Context2 withoutKey = minusKey.minusKey(key);
            // Example: for a chain (A, C) where C is the ContextElement, adding B removes C to
            // leave A, and the result is ((A, B), C), so C stays last.
            if (withoutKey == dispatchers) {
                return new CombinedContext(element, contextElement);
            }
            return new CombinedContext(new CombinedContext(withoutKey, element), contextElement);
        }

        public static Context2 combine(Context2 left, Context2 right) {
            right.getClass();
            // An empty right side returns left unchanged without folding.
            if (right == EmptyContext.INSTANCE) {
                return left;
            }
            // The fold starts from left and adds each right element in turn, so on a key clash the
            // right side's element wins.
            return right.fold(left, ContextKt::addElement);
        }
    }

    public interface Element2 extends Context2 {
        Context2.Key2<?> getKey();

        @Override
        <E extends Context2.Element2> E get(Context2.Key2<E> key);

        public static final class ElementKt {
            public static <R> R fold(Context2.Element2 element, R initial, Function2<? super R, ? super Context2.Element2, ? extends R> operation) {
                operation.getClass();
                // A single element folds by applying the operation once to the initial value and
                // itself.
                return operation.invoke(initial, element);
            }

            public static <E extends Context2.Element2> E get(Context2.Element2 element, Context2.Key2<E> key) {
                key.getClass();
                // Lookup matches only on key equality; any other key yields null.
                if (KotlinStubsKt.objectsEqual(element.getKey(), key)) {
                    return (E) element;
                }
                return null;
            }

            public static Context2 minusKey(Context2.Element2 element, Context2.Key2<?> key) {
                key.getClass();
                // Removing its own key leaves the empty context; any other key leaves the element
                // untouched.
                return KotlinStubsKt.objectsEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            public static Context2 plus(Context2.Element2 element, Context2 context) {
                context.getClass();
                return ContextKt.combine(element, context);
            }
        }
    }

    public interface Key2<E extends Context2.Element2> {}
}
