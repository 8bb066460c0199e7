/*
 * Declares posting Runnables under a deadline, a readiness check and flushing.
 */
package unnamed;

public interface TaskScheduler2 {
   
   void setDeadline(long deadline);
   
   boolean isReady();
   
   long getDeadline();
   
   void flush();
   
   void post(Runnable task);
}
