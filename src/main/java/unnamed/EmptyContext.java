/*
 * Empty Context2 singleton: folding yields the initial value, lookups find nothing, removing a key
 * returns itself and plus returns the other context, which makes it the identity for plus.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements Context2, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();
    private static final long serialVersionUID = 0;

    @Override
    public <R> R fold(R initial, Combiner<? super R, ? super Context2.Element2, ? extends R> operation) {
        return initial;
    }

    @Override
    public <E extends Context2.Element2> E get(Context2.Key2<E> key) {
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public Context2 minusKey(Context2.Key2<?> key) {
        return this;
    }

    @Override
    public Context2 plus(Context2 context) {
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Deserialisation is redirected here, so a deserialised copy is replaced by INSTANCE.
     */
    private final Object readResolve() {
        return INSTANCE;
    }
}
