/*
 * Declares a single source of the current time in milliseconds.
 */
package unnamed;

public interface Clock5 {

    long currentTimeMillis();
}
