/*
 * Records keyed string states with nanosecond start and end times and reports which states were
 * active in a given frame window. putState closes the open entry with the same key and appends a
 * new open one. collectFrameStates scans states and then pendingStates, recycling entries that
 * ended before the frame and returning, for each key, the latest-started state that overlaps the
 * frame. Entries are pooled through obtain and recycle under the pool lock, and ViewTagLookup
 * keeps one tracker per root view.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PendingCallTracker {

    /**
     * INSTANCE is the view-tag lookup helper, not a tracker.
     */
    public static final ViewTagLookup INSTANCE = new ViewTagLookup(null);
    /**
     * An end of -1 marks an entry as still open; putState appends open entries here.
     */
    public List<TimedState> states = new ArrayList<>();
    public List<TimedState> pendingStates = new ArrayList<>();
    /**
     * The scratch lists collected, removalIndices and duplicateIndices are reused by each
     * collectStates pass and cleared at its end; collectFrameStates calls it under the
     * pendingStates lock.
     */
    public final List<TimedState> collected = new ArrayList<>();
    public final List<Integer> removalIndices = new ArrayList<>();
    public final List<Integer> duplicateIndices = new ArrayList<>();
    public final List<TimedState> pool = new ArrayList<>();

    public PendingCallTracker() {
    }

    // Reuses a pooled entry when one is available
    public final TimedState obtain(long start, long end, KeyValuePair state) {
        // A reused entry has all three fields overwritten, so recycled entries need no reset.
        TimedState created;
        synchronized (pool) {
            if (!pool.isEmpty()) {
                TimedState reused = pool.remove(0);
                reused.setStart(start);
                reused.setEnd(end);
                reused.setState(state);
                return reused;
            }
            created = new TimedState(start, end, state);
        }
        return created;
    }

    public final void markEnded(String key, List<TimedState> list, long time) {
        synchronized (pendingStates) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                TimedState entry = list.get(i);
                // Only entries with a matching key that are still open get the end time; entries
                // already ended keep theirs.
                if (Intrinsics.areEqual(entry.getState().getKey(), key) && entry.getEnd() < 0L) {
                    entry.setEnd(time);
                }
            }
        }
    }

    public final void collectStates(long frameStart, long frameEnd, List<KeyValuePair> out, List<TimedState> source) {
        // Iterating from the end lets source.remove(i) run without shifting entries not yet
        // visited.
        int i = source.size() - 1;
        if (i >= 0) {
            while (true) {
                int next = i - 1;
                TimedState entry = source.get(i);
                // An entry ended before the frame is dropped and pooled. Example: with frameStart
                // 100, an end of 80 is recycled, while an end of -1 is kept because it is not
                // positive.
                if (entry.getEnd() > 0L && entry.getEnd() < frameStart) {
                    recycle(source.remove(i));
                } else if (entry.getStart() < frameEnd) {
                    collected.add(entry);
                    // Open pending entries are closed at frameStart, so the next
                    // removeEndedPending recycles them.
                    if (Intrinsics.areEqual(source, pendingStates) && entry.getEnd() == -1L) {
                        entry.setEnd(frameStart);
                    }
                }
                if (next < 0) {
                    break;
                }
                i = next;
            }
        }
        if (collected.size() > 0) {
            // Of entries sharing a key, only the one started last is kept
            int size = collected.size();
            int index = 0;
            // For each entry, a later entry with the same key that started later marks this one
            // for removal; otherwise the later one is marked as a duplicate and removed on its own
            // turn. Example: key A at indices 0 and 1 with starts 9 and 5 gives index 1 as a
            // duplicate, so A at 9 stays. Equal starts keep the earlier index.
            for (int firstIndex = 0; firstIndex < size; firstIndex++) {
                if (duplicateIndices.contains(firstIndex)) {
                    removalIndices.add(Integer.valueOf(firstIndex));
                } else {
                    TimedState first = collected.get(firstIndex);
                    int count = collected.size();
                    for (int otherIndex = firstIndex + 1; otherIndex < count; otherIndex++) {
                        TimedState other = collected.get(otherIndex);
                        if (Intrinsics.areEqual(first.getState().getKey(), other.getState().getKey())) {
                            if (first.getStart() < other.getStart()) {
                                removalIndices.add(Integer.valueOf(firstIndex));
                                break;
                            }
                            duplicateIndices.add(Integer.valueOf(otherIndex));
                        }
                    }
                }
            }
            // Indices were added in ascending order, so removing from the last one backwards keeps
            // the remaining indices valid.
            for (int j = removalIndices.size() - 1; -1 < j; j--) {
                collected.remove(((Number) removalIndices.get(j)).intValue());
            }
            int remaining = collected.size();
            while (index < remaining) {
                // Only the KeyValuePair states go to out; the timing entries stay in their lists.
                out.add(collected.get(index).getState());
                index++;
            }
            collected.clear();
            removalIndices.clear();
            duplicateIndices.clear();
        }
    }

    public final void putState(String key, String value) {
        synchronized (pendingStates) {
            // One timestamp both closes the previous entry and opens the new one. Example: putting
            // A at time 10 and again at time 20 gives the first entry end 20 and the second start
            // 20 with end -1.
            long now = System.nanoTime();
            markEnded(key, states, now);
            states.add(obtain(now, -1L, new KeyValuePair(key, value)));
        }
    }

    public final void removeEndedPending() {
        synchronized (pendingStates) {
            // Removes every pending entry that has been given an end, walking backwards so that
            // the removals do not shift entries still to be checked.
            for (int i = pendingStates.size() - 1; -1 < i; i--) {
                if (pendingStates.get(i).getEnd() != -1L) {
                    recycle(pendingStates.remove(i));
                }
            }
        }
    }

    public final void recycle(TimedState entry) {
        synchronized (pool) {
            try {
                // If growing the pool throws OutOfMemoryError, the pool is emptied and only this
                // entry is kept.
                pool.add(entry);
            } catch (OutOfMemoryError e) {
                pool.clear();
                pool.add(entry);
            }
        }
    }

    public final void collectFrameStates(long frameStart, long frameEnd, List<KeyValuePair> out) {
        synchronized (pendingStates) {
            // out is cleared first, so it holds only this frame's states: those from states first,
            // then those from pendingStates.
            out.clear();
            collectStates(frameStart, frameEnd, out, this.states);
            collectStates(frameStart, frameEnd, out, pendingStates);
        }
    }

    public PendingCallTracker(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ViewTagLookup {
        public ViewTagLookup(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The tracker is created lazily on the first request for a hierarchy.
         */
        public final Holder getOrCreate(View view) {
            Holder holder = findHolder(view);
            if (holder.getCache() == null) {
                holder.setCache(new PendingCallTracker(null));
            }
            return holder;
        }

        public final Holder findHolder(View view) {
            // The holder is stored as a tag on the root view, so every view under the same root
            // shares one holder.
            View rootView = view.getRootView();
            Object tag = rootView.getTag(TagIds.trackerHolder);
            if (tag == null) {
                tag = new Holder();
                rootView.setTag(TagIds.trackerHolder, tag);
            }
            return (Holder) tag;
        }

        public ViewTagLookup() {
        }
    }

    public static final class Holder {
        public PendingCallTracker cache;

        public final PendingCallTracker getCache() {
            return cache;
        }

        public final void setCache(PendingCallTracker cache) {
            this.cache = cache;
        }
    }

    /**
     * Mutable timing record that the pool reuses; an end of -1 means the state is still open.
     */
    public static final class TimedState {
        public long start;
        public long end;
        public KeyValuePair state;

        public TimedState(long start, long end, KeyValuePair state) {
            this.start = start;
            this.end = end;
            this.state = state;
        }

        public final void setState(KeyValuePair state) {
            this.state = state;
        }

        public final void setStart(long start) {
            this.start = start;
        }

        public final KeyValuePair getState() {
            return state;
        }

        public final void setEnd(long end) {
            this.end = end;
        }

        public final long getStart() {
            return start;
        }

        public final long getEnd() {
            return end;
        }
    }
}
