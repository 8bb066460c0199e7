/*
 * Declares one method that returns a time as a long count of milliseconds.
 */
package unnamed;

public interface TimeSource {

      long getTimeMillis();
}
