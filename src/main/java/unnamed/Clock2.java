/*
 * Supplies the current time in milliseconds to callers through an interface rather than through a
 * static system call.
 */
package unnamed;

public interface Clock2 {
   long currentTimeMillis();
}
