/*
 * Supplies the trace-state provider held by a PerfDependencies instance. get obtains it from
 * getTraceSupplier on each call and passes it through Preconditions7.requireNonNullProvision.
 */
package unnamed;

public final class TaskSupplier implements TaskSource {
  public final PerfDependencies task;

  public TaskSupplier(PerfDependencies task) {
    this.task = task;
  }

  @Override
  public Provider8<TraceState> get() {
    return toListenable(task);
  }

  public static TaskSupplier of(PerfDependencies task) {
    return new TaskSupplier(task);
  }

  public static Provider8<TraceState> toListenable(PerfDependencies task) {
    return Preconditions7.requireNonNullProvision(task.getTraceSupplier());
  }
}
