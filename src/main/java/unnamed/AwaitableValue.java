/*
 * A coroutine Job that also holds a value, which can be awaited or read directly.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public interface AwaitableValue<T> extends Job {
    Object awaitValue(Continuation<? super T> $completion);

    T getValue();
}
