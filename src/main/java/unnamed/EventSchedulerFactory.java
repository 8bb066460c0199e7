/*
 * Builds EventScheduler objects from five providers. get() asks each provider for its value on
 * every call and passes the results, in constructor order, to newInstance, which is the only place
 * a scheduler is constructed. create is a static alias for the constructor, so callers can wire up
 * the factory without using new.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class EventSchedulerFactory implements Factory6<EventScheduler> {
  /**
   * The provider fields are read only inside get(), so nothing is resolved when the factory is
   * built.
   */
  public final Lazy2<Executor> executorProvider;

  public final Lazy2<SchedulerBackends> backendsProvider;

  public final Lazy2<EventDispatcher3> dispatcherProvider;

  public final Lazy2<EntryStore> entryStoreProvider;

  public final Lazy2<Computation> computationProvider;

  public EventSchedulerFactory(Lazy2<Executor> executorProvider, Lazy2<SchedulerBackends> backendsProvider,
      Lazy2<EventDispatcher3> dispatcherProvider, Lazy2<EntryStore> entryStoreProvider,
      Lazy2<Computation> computationProvider) {
    this.executorProvider = executorProvider;
    this.backendsProvider = backendsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.entryStoreProvider = entryStoreProvider;
    this.computationProvider = computationProvider;
  }

  @Override
  public EventScheduler get() {
    // Each call produces a new EventScheduler; whether the dependencies are shared depends on what
    // each Lazy2 returns.
    return newInstance(executorProvider.get(), backendsProvider.get(), dispatcherProvider.get(), entryStoreProvider.get(), computationProvider.get());
  }

  public static EventSchedulerFactory create(Lazy2<Executor> executorProvider,
      Lazy2<SchedulerBackends> backendsProvider, Lazy2<EventDispatcher3> dispatcherProvider, Lazy2<EntryStore> entryStoreProvider,
      Lazy2<Computation> computationProvider) {
    return new EventSchedulerFactory(executorProvider, backendsProvider, dispatcherProvider, entryStoreProvider, computationProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers entirely.
   */
  public static EventScheduler newInstance(Executor executor, SchedulerBackends backends, EventDispatcher3 dispatcher,
      EntryStore entryStore, Computation computation) {
    return new EventScheduler(executor, backends, dispatcher, entryStore, computation);
  }
}
