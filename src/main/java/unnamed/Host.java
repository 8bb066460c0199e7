package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * An activity or fragment that holds an event manager for its components, and tells whether it
 * was created again from saved state. Its lifecycle is the one its components follow.
 */
public interface Host extends LifecycleOwner {
    ActionContext events();

    boolean isRecreated();
}
