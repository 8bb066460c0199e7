/*
 * Exposes an androidx Lifecycle from whatever implements it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleProvider {
	Lifecycle getLifecycle();
}
