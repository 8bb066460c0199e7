/*
 * Returns the coroutine scope tied to the owner's Lifecycle; getClass() makes a null owner throw
 * NullPointerException first.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleScopes {

    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner provider) {
        provider.getClass();
        return LifecycleKt.getCoroutineScope(provider.getLifecycle());
    }
}
