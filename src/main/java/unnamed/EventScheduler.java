package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Hands each event to the executor, which looks up the transport backend by the context's backend
 * name and passes the settings through its transform. Inside scheduler.runBlock it then writes the
 * result to the entry store and notifies the dispatcher. The callback receives null on success; an
 * unknown backend or any exception is logged and reported through the callback.
 */
public class EventScheduler implements EventSink {
    public static final Logger LOG = Logger.getLogger(LogTag.class.getName());
    public final Executor executor;
    public final BackendRegistry backends;
    public final EventDispatcher3 sink;
    public final EntryStore eventSink;
    public final Computation scheduler;

    @Inject
    public EventScheduler(
            Executor executor,
            BackendRegistry backends,
            EventDispatcher3 sink,
            EntryStore eventSink,
            Computation scheduler) {
        this.executor = executor;
        this.backends = backends;
        this.sink = sink;
        this.eventSink = eventSink;
        this.scheduler = scheduler;
    }

    @Override
    public void send(TransportContext transportContext, SettingsStore settingsStore, TransportCallback transportCallback) {
        EventScheduler self = this;
        // send returns at once, and all lookup, storage and callback work runs on the executor.
        executor.execute(() -> {
            try {
                TransportBackend backend = self.backends.get(transportContext.getBackendName());
                if (backend == null) {
                    String message = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                    LOG.warning(message);
                    // An unregistered backend is reported as IllegalArgumentException, and nothing
                    // is written.
                    transportCallback.onResult(new IllegalArgumentException(message));
                    return;
                }
                // Transforming before the block means a failing transform skips both the write and
                // the notify.
                SettingsStore settings = backend.transform(settingsStore);
                self.scheduler.runBlock(() -> {
                    // The write comes before the notify, so a failed write leaves the dispatcher
                    // unnotified.
                    self.eventSink.write(transportContext, settings);
                    self.sink.notifyEvent(transportContext, 1);
                    return null;
                });
                // Success is reported only after runBlock returns.
                transportCallback.onResult(null);
            } catch (Exception exception) {
                LOG.warning("Error scheduling event " + exception.getMessage());
                transportCallback.onResult(exception);
            }
        });
    }
}
