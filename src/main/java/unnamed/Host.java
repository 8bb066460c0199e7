package unnamed;

/**
 * An activity or fragment that holds an event manager for its components, and tells whether it
 * was created again from saved state.
 */
public interface Host {
    ActionContext events();

    boolean isRecreated();
}
