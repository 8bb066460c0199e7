/*
 * Joins four objects into a StringBuilder presized to capacity and always throws
 * IllegalArgumentException with that message.
 */
package unnamed;

public final class FailureUtil {
   public static void failWith(int capacity, Object first, Object second, Object third, Object fourth) {
       String message = (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth).toString();
       throw new IllegalArgumentException(message);
   }
}
