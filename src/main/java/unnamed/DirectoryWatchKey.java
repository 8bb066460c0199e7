/*
 * Tracks changes in one SMB directory by keeping an asynchronous change listing outstanding on an
 * open directory handle. register opens the handle and starts the listing. Once that listing is
 * done, tryCollect marks the key signalled and turns its entries into watch events. pollEvents
 * drains those events, and reset clears the signal and registers again for a fresh listing. cancel
 * does its cleanup once: it stops the listing, closes the handle and removes the key from its
 * service.
 */
package unnamed;

import java.nio.file.ClosedWatchServiceException;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.Watchable;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link WatchKey} used to represent an SMB file change.
 *
 */
public class DirectoryWatchKey implements WatchKey {

    public final SmbPath2 path;
    public final PollingWatchService service;
    /**
     * A copy-on-write list, so collectEvents can add while pollEvents copies on another thread
     * without locking.
     */
    public final List<WatchEvent<?>> events = new CopyOnWriteArrayList<WatchEvent<?>>();

    public final AtomicBoolean valid = new AtomicBoolean(true);
    /**
     * Set by a successful tryCollect and cleared by reset; while it is set, tryCollect will not
     * collect the same listing again.
     */
    public final AtomicBoolean signalled = new AtomicBoolean(false);
    public final FileSystemRoot connection;

    public volatile FileHandle directoryHandle;
    public volatile Future<SectionReader> listingFuture;

    public DirectoryWatchKey(SmbPath2 path, PollingWatchService service) {
        this.path = path;
        this.service = service;
        this.connection = service.getFileSystem();
        // Fails fast when the share connection is already gone, before any handle is opened.
        if (!connection.isConnected()) {
            throw new ClosedWatchServiceException();
        }
        register();
    }

    @Override
    public void cancel() {
        // compareAndSet lets only the first caller run the cleanup, and later calls return at
        // once.
        if (!valid.compareAndSet(true, false)) {
            return;
        }

        Future<SectionReader> future = listingFuture;
        if (future != null) {
            future.cancel(true);
        }

        FileHandle handle = directoryHandle;
        if (handle != null) {
            handle.closeQuietly();
        }

        service.removeKey(this);
    }

    @Override
    public boolean isValid() {
        return valid.get();
    }

    public final void collectEvents(Future<SectionReader> future) {
        try {
            SectionReader reader = future.get();
            for (FileNotifyInformation event : reader.getEntries()) {
                events.add(new WatchEventImpl(service.register(), event));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            cancel();
        }
    }

    @Override
    public List<WatchEvent<?>> pollEvents() {
        List<WatchEvent<?>> result = new ArrayList<WatchEvent<?>>(events);
        events.clear();
        return result;
    }

    @Override
    public boolean reset() {
        if (!valid.get()) {
            return false;
        }
        // A key that was never signalled keeps its current listing, and nothing is registered
        // again.
        if (!signalled.compareAndSet(true, false)) {
            return valid.get();
        }
        events.clear();
        if (!connection.isConnected()) {
            cancel();
            return false;
        }
        register();
        return true;
    }

    @Override
    public Watchable watchable() {
        return path;
    }

    public boolean tryCollect() {
        Future<SectionReader> future = listingFuture;
        if (!valid.get() || future == null || !future.isDone()) {
            return false;
        }

        if (!signalled.compareAndSet(false, true)) {
            return false;
        }

        collectEvents(future);
        return true;
    }

    public final void register() {
        Set<AccessMask> access = EnumSet.of(
                AccessMask.FILE_LIST_DIRECTORY,
                AccessMask.FILE_READ_ATTRIBUTES,
                AccessMask.FILE_READ_EA);

        // Closing the earlier handle first means a re-register from reset does not leave it open.
        FileHandle previous = directoryHandle;
        if (previous != null) {
            previous.closeQuietly();
        }

        directoryHandle = connection.openDirectory(
                path.toString(),
                access,
                null,
                ShareAccess.ALL,
                CreateDisposition.FILE_OPEN,
                null);

        listingFuture = directoryHandle.listAsync(
                EnumSet.allOf(CompletionFilter.class),
                true);
    }
}
