/*
 * Supplies the scheduler from SchedulerProvider as the event source for ConfigProvider3.
 */
package unnamed;

public class DefaultDispatcherProvider implements ConfigProvider3 {

  @Override public Lookup createEventSource() {
    return SchedulerProvider.getScheduler();
  }
}
