/*
 * Base for Runnable tasks that each own a thread created in the constructor with the task itself
 * as its body; launch names and starts that thread, and cancel interrupts it.
 */
package unnamed;

public abstract class BackgroundTask implements Runnable {
  public Thread thread;

  public void cancel() {
    this.thread.interrupt();
  }

  public boolean isStarted() {
    return thread.getState() != Thread.State.NEW;
  }

  public void launch() {
    String taskName = UniqueNames.uniqueName(this.getTaskName());
    // Thread.start may run only once, so a repeated launch skips it instead of throwing
    // IllegalThreadStateException.
    if (!this.isStarted()) {
      thread.setName(taskName);
      thread.start();
    }

  }

  public String getTaskName() {
    return this.getClass().getSimpleName();
  }

  public BackgroundTask() {
    Thread worker = new Thread(this);
    this.thread = worker;
  }
}
