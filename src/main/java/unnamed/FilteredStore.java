/*
 * Builds three collaborators around one MessageRelay. start passes each incoming source through a
 * TransportFactory and adds the resulting ChannelTask to the relay when it is not null, and stop
 * launches a StoreFlusher over that same relay. The two-argument constructor uses 20480 for
 * rotateSizeBytes.
 */
package unnamed;

import java.io.IOException;

public class FilteredStore implements StreamHandler {
    public final ActionHandler store;
    public final TransportFactory filter;
    public final BackgroundTask flusher;

    public FilteredStore(ManagedTask manager, int flushIntervalMs, int rotateSizeBytes) throws IOException {
        this.store = new MessageRelay(manager, flushIntervalMs);
        this.filter = new TransportFactory(store, rotateSizeBytes);
        this.flusher = new StoreFlusher(manager, store);
    }

    public FilteredStore(ManagedTask manager, int flushIntervalMs) throws IOException {
        this(manager, flushIntervalMs, 20480);
    }

    @Override
    public void start(SocketEngineSource source) {
        ChannelTask c = filter.create(source);
        if (c != null) {
            store.add(c);
        }
    }

    @Override
    public void stop() {
        flusher.launch();
    }
}
