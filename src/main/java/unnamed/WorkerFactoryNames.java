/*
 * Holds the log tag for "WorkerFactory", created once by Logger2.createTag.
 */
package unnamed;

public final class WorkerFactoryNames {
   public static final String WORKER_NAME = Logger2.createTag("WorkerFactory");

   public static final String getWorkerName() {
      return WORKER_NAME;
   }
}
