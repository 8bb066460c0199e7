/*
 * Singleton Context2 element that is also its own key, so INSTANCE works both as the element
 * placed in a context and as the key passed to get or minusKey. Every Context2 operation delegates
 * to the shared ElementOps helpers, passing this as the element.
 */
package unnamed;

/**
 * Context element that serves as its own key.
 */
public final class MarkerContextElement
    implements Context2.Element2,
               Context2.Key2<MarkerContextElement>
{
    /**
     * The only instance; getKey returns it, so the element and its key are the same object.
     */
    public static final MarkerContextElement INSTANCE = new MarkerContextElement();

    @Override
    public Context2.Key2<MarkerContextElement> getKey()
    {
        // Returning INSTANCE rather than another key object keeps the element and its key
        // identical.
        MarkerContextElement companion = INSTANCE;
        return companion;
    }

    @Override
    public Context2 plus(Context2 context)
    {
        return Context2.Element2.ElementOps.plusElement(this, context);
    }

    @Override
    public <E extends Context2.Element2> E get(Context2.Key2<E> key)
    {
        return Context2.Element2.ElementOps.getElement(this, key);
    }

    @Override
    public <R> R fold(R initial, Combiner<? super R, ? super Context2.Element2, ? extends R> operation)
    {
        return Context2.Element2.ElementOps.foldElement(
            this,
            initial,
            operation
        );
    }

    @Override
    public Context2 minusKey(Context2.Key2<?> key)
    {
        return Context2.Element2.ElementOps.minusElement(this, key);
    }
}
