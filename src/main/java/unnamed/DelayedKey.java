/*
 * A Delayed element that carries a key and lets its remaining delay be set again.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public interface DelayedKey<T> extends Delayed {
   T getKey();

   void setDelay(long delay, TimeUnit unit);
}
