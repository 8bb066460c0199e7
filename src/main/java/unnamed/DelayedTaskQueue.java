package unnamed;

import java.util.concurrent.DelayQueue;

/**
 * A {@link DelayQueue} of {@link DelayedKey} elements.
 *
 * @param <T> The type wrapped by each queued element.
 */
public class DelayedTaskQueue<T> extends DelayQueue<DelayedKey<T>> {
}
