package unnamed;

import androidx.lifecycle.LifecycleOwner;

@Deprecated
public interface DeprecatedLifecycleOwner extends LifecycleOwner {
    /**
     * Redeclared so implementers must return androidx.lifecycle.final_ from getLifecycle.
     */
    @Override
    androidx.lifecycle.final_ getLifecycle();
}
