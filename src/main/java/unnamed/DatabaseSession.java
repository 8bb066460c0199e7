/*
 * Binds a named session holding a trace collector, a path and an id list, registered in an element
 * context under typeKey. The constructor marks the creating thread with 1 in a per-thread map.
 * close acts only when the calling thread's mark is 1: it resets the mark to 0, so a repeated
 * close from that thread skips the release. It then finds or creates that thread's entry in the
 * connection's thread state and releases it.
 */
package unnamed;

import android.system.Os;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DatabaseSession extends AbstractContextElement implements Handle, AutoCloseable {
    public static final Companion Companion = new Companion(null);
    public static final ElementContext.Key2<DatabaseSession> typeKey = new ElementContext.Key2<DatabaseSession>() {};

    public final ProcessTraceCollector connection;

    public String name;
    public final List<Long> ids;
    public String path;
    /**
     * Maps a thread id to 1 while that thread still owes a release, and to 0 once it has closed.
     */
    public final LongIntHashMap lock;

    public DatabaseSession(ProcessTraceCollector connection, String name, String path, List<Long> ids) {
        super(typeKey);
        this.connection = connection;
        this.name = name;
        this.path = path;
        this.ids = ids;
        this.lock = DefaultHolder.createEmpty();
        // Guarded by the same monitor that close uses, so the mark and the check cannot
        // interleave.
        synchronized (this) {
            this.lock.insertKey(Thread.currentThread().getId(), 1);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public List<Long> getIds() {
        return this.ids;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public ProcessTraceCollector getConnection() {
        return this.connection;
    }

    @Override
    public void close() {
        boolean locked;
        synchronized (this) {
            long id = Thread.currentThread().getId();
            // A thread that never opened this session reads the default 0, so its close does
            // nothing.
            locked = this.lock.get(id, 0) == 1;
            if (locked) {
                this.lock.insertKey(id, 0);
            }
        }
        // The release runs outside the monitor; only the mark update needs the session lock.
        if (locked) {
            LeaseRegistry registry = getConnection().threadState;
            Thread currentThread = Thread.currentThread();
            long id = currentThread.getId();
            ProfilingResult entry = registry.current;
            ProfilingResult previous = registry.previous;
            // Reuse one of the two cached per-thread entries, or create and cache a new one.
            if (entry == null || entry.getThreadId() != id) {
                if (previous != null && previous.getThreadId() == id) {
                    entry = previous;
                } else {
                    entry = registry.createEntry(id, Os.gettid(), currentThread.getName());
                    // On a miss the old current becomes previous and the older previous is
                    // dropped; e.g. current A, previous B, thread C misses, leaving current C,
                    // previous A.
                    registry.previous = registry.current;
                    registry.current = entry;
                }
            }
            entry.release();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
