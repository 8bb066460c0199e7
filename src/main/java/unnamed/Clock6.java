/*
 * Gives the monotonic nanosecond counter through a static call and the current wall-clock time as
 * a new Date.
 */
package unnamed;

import java.util.Date;

public class Clock6 {
    public static long nowNanos() {
        return System.nanoTime();
    }

    public Date now() {
        return new Date();
    }
}
