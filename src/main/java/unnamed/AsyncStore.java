/*
 * Kotlin suspend functions seen from Java: each Object-returning method takes a Continuation and
 * returns its result or the suspension marker, while open returns a Flow2 directly.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface AsyncStore {
    Object isAvailable(Continuation<? super Boolean> $completion);

    Object exists(String key, Continuation<? super Boolean> $completion);

    Object readName(Continuation<? super String> $completion);

    Object write(String name, Continuation<? super Unit> $completion);

    Flow2<OfferwallEventData> open(String source);
}
