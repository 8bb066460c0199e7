/*
 * Wraps a ListenerGroup fixed at construction and hands it out as the ContextProvider context
 * through a final getter.
 */
package unnamed;

/**
 * Generic context holder.
 */
public class ContextHolder implements ContextProvider {
    public final ListenerGroup context;

    public ContextHolder(ListenerGroup context) {
        this.context = context;
    }

    @Override
    public final ListenerGroup getContext() {
        return context;
    }
}
