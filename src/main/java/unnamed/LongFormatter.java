/*
 * Extends Scheduler2 with a single method that formats a long as a String.
 */
package unnamed;

public interface LongFormatter extends Scheduler2 {
    String format(long value);
}
