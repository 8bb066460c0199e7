/*
 * A DelayQueue of ExpiringKey entries, so each entry can be taken only after its delay has
 * elapsed.
 */
package unnamed;

import java.util.concurrent.DelayQueue;

public class DelayedQueue<T> extends DelayQueue<ExpiringKey<T>> {
}
