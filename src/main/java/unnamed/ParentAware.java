/*
 * A disposable handle exposing its parent job and which causes are ignorable.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public interface ParentAware extends DisposableHandle {
    CoroutineJob getParent();

    boolean isIgnorable(Throwable cause);
}
