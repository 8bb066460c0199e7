/*
 * A Delayed element keyed by K whose expiry can be reset from a duration and unit.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public interface ExpiringKey<K> extends Delayed {

  void expireAfter(long duration, TimeUnit unit);

  K getKey();
}
