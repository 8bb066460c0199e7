/*
 * Holds a fixed Context2.Key2 and forwards fold, get, minusKey and plus to
 * Context2.Element2.DefaultImpls, passing itself as the element, so a subclass only has to supply
 * its key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements Context2.Element2 {
    private final Context2.Key2<?> key;

    public AbstractContextElement(Context2.Key2<?> key) {
        // A null key throws NullPointerException from getClass, so getKey never returns null.
        key.getClass();
        this.key = key;
    }

    @Override // unnamed.Context2
    public <R> R fold(R r, Function2<? super R, ? super Context2.Element2, ? extends R> function) {
        return Context2.Element2.DefaultImpls.fold(this, r, function);
    }

    @Override // unnamed.Context2
    public <E extends Context2.Element2> E get(Context2.Key2<E> key) {
        return Context2.Element2.DefaultImpls.get(this, key);
    }

    @Override // unnamed.Context2.Element2
    public Context2.Key2<?> getKey() {
        return this.key;
    }

    @Override // unnamed.Context2
    public Context2 minusKey(Context2.Key2<?> key) {
        return Context2.Element2.DefaultImpls.minusKey(this, key);
    }

    @Override // unnamed.Context2
    public Context2 plus(Context2 context) {
        return Context2.Element2.DefaultImpls.plus(this, context);
    }
}
