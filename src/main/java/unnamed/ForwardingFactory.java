/*
 * Context key that derives a typed element from a base key's element through a cast function, and
 * records the root of the base chain so keys can be matched by origin.
 */
package unnamed;

public abstract class ForwardingFactory<B extends Context2.Element2, E extends B> implements Context2.Key2<E> {
    public final UnaryFunction<Context2.Element2, E> mapper;
    public final Context2.Key2<?> root;

    public ForwardingFactory(Context2.Key2<B> baseKey, UnaryFunction<? super Context2.Element2, ? extends E> safeCast) {
        baseKey.getClass();
        safeCast.getClass();
        this.mapper = (UnaryFunction<Context2.Element2, E>) (UnaryFunction) safeCast;
        // Taking a nested factory's root keeps root pointing at a non-factory key, however deep
        // the chain goes.
        this.root = (baseKey instanceof ForwardingFactory) ? ((ForwardingFactory) baseKey).root : baseKey;
    }

    public final boolean matchesRoot(Context2.Key2<?> key) {
        key.getClass();
        return key == this || root == key;
    }

    public final E apply(Context2.Element2 context) {
        context.getClass();
        return mapper.invoke(context);
    }
}
