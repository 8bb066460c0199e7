/*
 * A context element whose value is a resource handle: read gets a handle from the wrapped scope's
 * openScope, and release closes the given handle. Lookup, combining and removal by key are
 * delegated to shared Context2 helper operations, with KEY as this element's key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public class ManagedResourceElement implements ValueAccessor<ResourceHandle> {

    /**
     * One shared key instance, returned by getKey for every element of this class.
     */
    public static final Context2.Key2<ManagedResourceElement> KEY = new Context2.Key2<ManagedResourceElement>() {};

    public final ScopedContext provider;

    public ManagedResourceElement(ScopedContext scope){
        provider = scope;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Context2.Element2, ? extends R> operation) {
        return Context2.Element2.ElementOps.foldElement(this, initial, operation);
    }

    @Override
    public void release(Context2 context, ResourceHandle resource) {
        // The context argument is not used; only the passed handle is closed.
        resource.close();
    }

    @Override
    public Context2.Key2<?> getKey() {
        return KEY;
    }

    @Override
    public Context2 plus(Context2 context) {
        return Context2.ContextOps.combine(this, context);
    }

    @Override
    public Context2 minusKey(Context2.Key2<?> key) {
        return Context2.Element2.ElementOps.minusElement(this, key);
    }

    @Override
    public <E extends Context2.Element2> E get(Context2.Key2<E> key) {
        return Context2.Element2.ElementOps.getElement(this, key);
    }

    @Override
    public ResourceHandle read(Context2 context) {
        return provider.openScope();
    }
}
