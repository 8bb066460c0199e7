package unnamed;

/** Always returns a new {@link ItalicSpan}. */
public class FactoryProvider2 implements Resolver
{
    @Override
    public Object resolve(ComponentSet components, KeyValueStore2 store) {
        // Both arguments are ignored, so every call yields a distinct instance.
        return new ItalicSpan();
    }
}
