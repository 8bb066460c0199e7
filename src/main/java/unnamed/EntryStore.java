/*
 * Closeable storage contract for persisted entries grouped under transport contexts: checking,
 * sizing, writing and timestamping a context's entry, listing entries and roots, deleting batches
 * and counting.
 */
package unnamed;

import java.io.Closeable;

public interface EntryStore extends Closeable {

    void setLastModified(final TransportContext ctx, final long timeStamp);

    boolean exists(final TransportContext ctx);

    PersistedEntry write(final TransportContext ctx,
              final SettingsStore settingsStore);

    long getSize(final TransportContext ctx);

    void delete(final Iterable<PersistedEntry> regularFileIds);

    void deleteAll(final Iterable<PersistedEntry> plan);

    Iterable<PersistedEntry> listEntries(final TransportContext ctx);

    Iterable<TransportContext> listRoots();

    int getCount();
}
