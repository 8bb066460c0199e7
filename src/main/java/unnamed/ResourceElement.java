/*
 * Context element that brackets a scope: getState opens one from the held resource, and dispatch
 * closes the Result4 it receives. The rest of the element contract goes to shared helpers keyed by
 * KEY.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public class ResourceElement implements Reducer<Result4> {
    /**
     * Key for this context element.
     */
    public static final Context2.Key2<ResourceElement> KEY = new Context2.Key2<ResourceElement>() {};

    /**
     * Source of the scopes opened in getState.
     */
    public final ScopedContext resource;

    public ResourceElement(ScopedContext resource) {

        this.resource = resource;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Context2.Element2, ? extends R> operation) {
        return Context2.Element2.ElementKt.fold2(this, initial, operation);
    }

    @Override
    public void dispatch(Context2 context, Result4 result) {

        // Closes whatever result it is given, whatever the context.
        result.close();

    }


    @Override
    public <E extends Context2.Element2> E get(Context2.Key2<E> key) {
        return Context2.Element2.ElementKt.get3(this, key);
    }

    @Override
    public Context2.Key2<?> getKey() {
        return KEY;
    }

    @Override
    public Context2 minusKey(Context2.Key2<?> key) {
        return Context2.Element2.ElementKt.minusKey2(this, key);
    }

    @Override
    public Context2 plus(Context2 context) {
        return Context2.ContextKt.combine(this, context);
    }

    @Override
    public Result4 getState(Context2 context) {
        return resource.openScope();
    }
}
