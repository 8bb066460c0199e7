/*
 * Identifies this process in a map from process key to ProcessData holding a pid and a token. The
 * key comes from the current process's ProcessInfo and the token from IdGenerator2, each computed
 * lazily once. mergeWith adds this process's entry, and merge reports whether the stored entry
 * differs from this one. matches checks the running processes against the map, and after clear it
 * always returns false.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class TokenSession implements KeyValueStore2 {
    public final Context context;
    public final LazyValue identity;
    public final int pid;
    public final LazyValue token;
    public final LazyValue localEntry;
    /**
     * Set by clear and never reset here.
     */
    public boolean stopped;

    @Injected
    public TokenSession(Context context, IdGenerator2 idGenerator) {
        context.getClass();
        idGenerator.getClass();
        this.context = context;
        this.identity = LazyFactory.createLazy(() -> localKey(this));
        // Pid captured once at construction; mergeWith reads myPid again.
        this.pid = android.os.Process.myPid();
        this.token = LazyFactory.createLazy(() -> nextToken(idGenerator));
        this.localEntry = LazyFactory.createLazy(() -> createLocalEntry(this));
    }

    @Override
    public void clear() {
        stopped = true;
    }

    public final List<ProcessInfo> loadEntries() {
        return ProcessHelper.INSTANCE.getProcesses(this.context);
    }

    public int getPid() {
        return pid;
    }

    @Override
    public boolean matches(Map<String, ProcessData> map) {
        map.getClass();
        if (stopped) {
            return false;
        }
        // Pairs each running process with the map entry under its key and skips processes with no
        // entry; with no pairs the result is true, otherwise every pair must pass matchesEntry.
        Iterable<ProcessInfo> entries = loadEntries();
        ArrayList<kotlin.Pair> pairs = new ArrayList<>();
        for (ProcessInfo entry : entries) {
            ProcessData state = map.get(entry.getKey());
            kotlin.Pair pair;
            if (state != null) {
                pair = new kotlin.Pair<>(entry, state);
            } else {
                pair = null;
            }
            if (pair != null) {
                pairs.add(pair);
            }
        }
        if (pairs.isEmpty()) {
            return true;
        }
        for (kotlin.Pair pair : pairs) {
            if (!matchesEntry((ProcessInfo) pair.getFirst(), (ProcessData) pair.getSecond())) {
                return false;
            }
        }
        return true;
    }

    public final ProcessInfo getLocalEntry() {
        return (ProcessInfo) this.localEntry.getValue();
    }

    @Override
    public String getName() {
        return (String) this.identity.getValue();
    }

    @Override
    public Map<String, ProcessData> getEntries() {
        return KeyValueStore2.DefaultImpls.getDefaultEntries(this);
    }

    @Override
    public boolean merge(Map<String, ProcessData> entries) {
        entries.getClass();
        ProcessData state = entries.get(this.getName());
        // A missing entry counts as a difference and returns true; an entry with the same pid and
        // token returns false.
        if (state == null) {
            return true;
        }
        return state.getPid() != this.getPid() || !Objects2.areEqual(state.getUuid(), this.getToken());
    }

    public String getToken() {
        Object value = this.token.getValue();
        value.getClass();
        return (String) value;
    }

    /**
     * For this process's own key, returns true when either the pid or the token differs from the
     * map; for any other key only a pid difference counts, so pids 1234 and 1234 give false.
     */
    public final boolean matchesEntry(ProcessInfo entry, ProcessData state) {
        if (Objects2.areEqual(this.getName(), entry.getKey())) {
            return entry.getPid() != state.getPid() || !Objects2.areEqual(this.getToken(), state.getUuid());
        }
        return entry.getPid() != state.getPid();
    }

    @Override
    public Map<String, ProcessData> mergeWith(Map<String, ProcessData> map) {
        // Adds this process under its key, falling back to a single-entry map
        if (map != null) {
            Map mutable = MapsKt.toMutableMap(map);
            if (mutable != null) {
                // The entry records the current pid and the lazily created token, replacing any
                // earlier entry under this key.
                mutable.put(this.getName(), new ProcessData(android.os.Process.myPid(), this.getToken()));
                Map result = MapsKt.optimizeReadOnlyMap(mutable);
                if (result != null) {
                    return result;
                }
            }
        }
        return IterableUtils.mapOf(Pairs.pairOf(this.getName(), new ProcessData(android.os.Process.myPid(), this.getToken())));
    }

    /**
     * Lazy initializer for the name: the key of the local ProcessInfo.
     */
    public static String localKey(TokenSession session) {
        return session.getLocalEntry().getKey();
    }

    /**
     * Lazy initializer for the token, generated once per session.
     */
    public static String nextToken(IdGenerator2 idGenerator) {
        return idGenerator.next().toString();
    }

    public static ProcessInfo createLocalEntry(TokenSession session) {
        return ProcessHelper.INSTANCE.getCurrentProcess(session.context);
    }
}
