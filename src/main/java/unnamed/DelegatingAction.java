/*
 * Abstract base that wraps another ContextProvider, passes that provider's context to its
 * superclass at construction, and exposes the wrapped provider.
 */
package unnamed;

public abstract class DelegatingAction extends ContextHolder implements ContextProvider {
    public final ContextProvider delegate;

    public DelegatingAction(ContextProvider delegate) {
        super(delegate.getContext());
        this.delegate = delegate;
    }

    public ContextProvider getDelegate() {
        return delegate;
    }
}
