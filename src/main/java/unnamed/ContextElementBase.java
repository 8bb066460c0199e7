/*
 * Base for a single context element: fold, plus, get and minusKey all forward to the ElementOps
 * helpers with this element, and getKey returns the key fixed at construction.
 */
package unnamed;

public abstract class ContextElementBase implements Context2.Element2 {
    public final Context2.Key2<?> key;

    @Override
    public <R> R fold(R initial, Combiner<? super R, ? super Context2.Element2, ? extends R> combiner) {
        return Context2.Element2.ElementOps.foldElement(this, initial, combiner);
    }

    @Override
    public Context2.Key2<?> getKey() {
        return this.key;
    }

    @Override
    public Context2 plus(Context2 context) {
        return Context2.Element2.ElementOps.plusElement(this, context);
    }

    @Override
    public <E extends Context2.Element2> E get(Context2.Key2<E> key2) {
        return Context2.Element2.ElementOps.getElement(this, key2);
    }

    @Override
    public Context2 minusKey(Context2.Key2<?> key2) {
        return Context2.Element2.ElementOps.minusElement(this, key2);
    }

    public ContextElementBase(Context2.Key2<?> key2) {
        // getClass() forces a NullPointerException on a null key, so no element is built without
        // one.
        key2.getClass();
        this.key = key2;
    }
}
