package unnamed;

/**
 * Contract for a controller that is bound to a module, published, refreshed and released, and
 * reports readiness, count, position and state.
 */
public interface Controller {
    void bind2(Module2 module);

    boolean isReady2();

    boolean isEnabled();

    void publish();

    void refresh3();

    void release();

    int getCount();

    int getPosition();

    DelegatingStateView getState();
}
