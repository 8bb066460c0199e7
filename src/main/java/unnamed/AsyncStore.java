package unnamed;

import kotlin.coroutines.Continuation;

public interface AsyncStore {
    Object isAvailable(Continuation<? super Boolean> $completion);

    Object exists(String key, Continuation<? super Boolean> $completion);

    Object readName(Continuation<? super String> $completion);

    Object write(String name, Continuation<? super jab> $completion);

    Flow2<OfferwallEventData> open(String source);
}
