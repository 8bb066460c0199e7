/*
 * Factory for SchedulerService in the provider style. It stores nine Provider5 instances, and on
 * each get() it pulls one value from every provider and passes them, in the same order, to the
 * SchedulerService constructor. create is a static alias for the constructor. newInstance builds a
 * service directly from ready values without going through providers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements Provider4<SchedulerService> {
   public final Provider5<Context> contextProvider;
   public final Provider5<SettingsStore> settingsStoreProvider;
   public final Provider5<EntryStore> entryStoreProvider;
   public final Provider5<EventDispatcher3> eventDispatcherProvider;
   public final Provider5<Executor> executorProvider;
   public final Provider5<Computation> computationProvider;
   public final Provider5<Timestamped2> firstTimestampedProvider;
   public final Provider5<Timestamped2> secondTimestampedProvider;
   public final Provider5<MetricsRecorder> metricsRecorderProvider;

   @Override
   public SchedulerService get() {
      // Providers are queried in declaration order on every call, so each get() builds a new
      // SchedulerService and any side effects of the providers run each time. The two Timestamped2
      // providers must stay in first, second order: they share a type, so the compiler cannot
      // catch a swap.
      SchedulerService service = newInstance(this.contextProvider.get(), this.settingsStoreProvider.get(), this.entryStoreProvider.get(), this.eventDispatcherProvider.get(), this.executorProvider.get(), this.computationProvider.get(), this.firstTimestampedProvider.get(), this.secondTimestampedProvider.get(), this.metricsRecorderProvider.get());
      return service;
   }

   /**
    * Only stores the providers; none is queried until get() is called.
    */
   public ServiceFactory2(Provider5<Context> contextProvider, Provider5<SettingsStore> settingsStoreProvider, Provider5<EntryStore> entryStoreProvider, Provider5<EventDispatcher3> eventDispatcherProvider, Provider5<Executor> executorProvider, Provider5<Computation> computationProvider, Provider5<Timestamped2> firstTimestampedProvider, Provider5<Timestamped2> secondTimestampedProvider, Provider5<MetricsRecorder> metricsRecorderProvider) {
      this.contextProvider = contextProvider;
      this.settingsStoreProvider = settingsStoreProvider;
      this.entryStoreProvider = entryStoreProvider;
      this.eventDispatcherProvider = eventDispatcherProvider;
      this.executorProvider = executorProvider;
      this.computationProvider = computationProvider;
      this.firstTimestampedProvider = firstTimestampedProvider;
      this.secondTimestampedProvider = secondTimestampedProvider;
      this.metricsRecorderProvider = metricsRecorderProvider;
   }

   /**
    * Same as the constructor; the arguments must be given in the same order.
    */
   public static ServiceFactory2 create(Provider5<Context> contextProvider, Provider5<SettingsStore> settingsStoreProvider, Provider5<EntryStore> entryStoreProvider, Provider5<EventDispatcher3> eventDispatcherProvider, Provider5<Executor> executorProvider, Provider5<Computation> computationProvider, Provider5<Timestamped2> firstTimestampedProvider, Provider5<Timestamped2> secondTimestampedProvider, Provider5<MetricsRecorder> metricsRecorderProvider) {
      return new ServiceFactory2(contextProvider, settingsStoreProvider, entryStoreProvider, eventDispatcherProvider, executorProvider, computationProvider, firstTimestampedProvider, secondTimestampedProvider, metricsRecorderProvider);
   }

   /**
    * Argument order matches the SchedulerService constructor exactly; the two Timestamped2 values
    * are told apart only by position.
    */
   public static SchedulerService newInstance(Context context, SettingsStore settingsStore, EntryStore entryStore, EventDispatcher3 eventDispatcher, Executor executor, Computation computation, Timestamped2 firstTimestamped, Timestamped2 secondTimestamped, MetricsRecorder metricsRecorder) {
      return new SchedulerService(context, settingsStore, entryStore, eventDispatcher, executor, computation, firstTimestamped, secondTimestamped, metricsRecorder);
   }
}
