/*
 * Abstracts the current time in milliseconds; SYSTEM reads the system clock.
 */
package unnamed;

public interface Clock3 {
    long currentTimeMillis();

    Clock3 SYSTEM
            = new Clock3() {

        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    };
}
