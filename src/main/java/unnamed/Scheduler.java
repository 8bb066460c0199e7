/*
 * Runs a Runnable either soon or after a given delay.
 */
package unnamed;

public interface Scheduler {
   void post(Runnable operation);

   void postDelayed(long delay, Runnable operation);
}
