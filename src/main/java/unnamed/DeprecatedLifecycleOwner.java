package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface DeprecatedLifecycleOwner extends LifecycleOwner {
    /**
     * Redeclared so implementers must return LifecycleRegistry from getLifecycle.
     */
    @Override
    LifecycleRegistry getLifecycle();
}
