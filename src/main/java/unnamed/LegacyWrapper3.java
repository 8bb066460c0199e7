/*
 * Keeps a KeyFactoryConfig next to the flag passed to BaseChannel and exposes it through
 * getDelegate; the class is deprecated.
 */
package unnamed;

@Deprecated
public class LegacyWrapper3 extends BaseChannel {
    public final KeyFactoryConfig delegate;

    public LegacyWrapper3(boolean newComFramework, KeyFactoryConfig delegate) {
        super(newComFramework);
        this.delegate = delegate;
    }

    public KeyFactoryConfig getDelegate() {
        return delegate;
    }
}
