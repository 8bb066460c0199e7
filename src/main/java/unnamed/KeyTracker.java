/*
 * Accumulates text statistics from snapshots, counting each path only once through an
 * insertion-ordered key set. Either merge method registers the path, then adds the snapshot's
 * counts into deltaA through deltaD. Offsets start at -1 until a setter assigns them, and count
 * tracks how many snapshots were merged.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class KeyTracker {
    public final int capacity;
    public int count;
    public int deltaA;
    public int deltaB;
    public int deltaC;
    public int deltaD;
    public long endOffset;
    public final Set<String> keys;
    public long lastOffset;
    public long maxOffset;
    public long startOffset;
    /**
     * Set only through setTotal; no merge changes it.
     */
    public int total;

    public KeyTracker(int capacity) {
        this.capacity = capacity;
        // -1 marks an offset that has not been set yet, since real offsets are assigned later
        // through the setters.
        this.startOffset = -1;
        this.endOffset = -1;
        this.lastOffset = -1;
        this.maxOffset = -1;
        // LinkedHashSet keeps keys in first-seen order and makes a repeated path a no-op.
        this.keys = new LinkedHashSet<>();
    }

    public final int getCapacity() {
        return this.capacity;
    }

    public final int getCount() {
        return this.count;
    }

    public int getDeltaA() {
        return this.deltaA;
    }

    public void setDeltaA(int deltaA) {
        this.deltaA = deltaA;
    }

    public int getDeltaB() {
        return this.deltaB;
    }

    public void setDeltaB(int deltaB) {
        this.deltaB = deltaB;
    }

    public int getDeltaC() {
        return this.deltaC;
    }

    public void setDeltaC(int deltaC) {
        this.deltaC = deltaC;
    }

    public int getDeltaD() {
        return this.deltaD;
    }

    public void setDeltaD(int deltaD) {
        this.deltaD = deltaD;
    }

    public final boolean mergeFromOther(FileSnapshot2 fileSnapshot) {
        // A path already present, whether merged before or added by addKey, returns false and
        // leaves count and all sums unchanged.
        if (!this.keys.add(fileSnapshot.getPath())) {
            return false;
        }
        this.count++;
        // The sums are plain ints, so very large totals wrap around without an error.
        setDeltaA(getDeltaA() + fileSnapshot.getCharCount());
        setDeltaB(getDeltaB() + fileSnapshot.getCjkCount());
        setDeltaC(getDeltaC() + fileSnapshot.getLangWordCount());
        setDeltaD(getDeltaD() + fileSnapshot.getNotSignCount());
        return true;
    }

    public final boolean mergeFrom(SnapshotCount snapshotCount) {
        if (!this.keys.add(snapshotCount.getPath())) {
            return false;
        }
        this.count++;
        // This overload adds getLength() to deltaA where the FileSnapshot2 overload adds
        // getCharCount().
        setDeltaA(getDeltaA() + snapshotCount.getLength());
        setDeltaB(getDeltaB() + snapshotCount.getCjkCount());
        setDeltaC(getDeltaC() + snapshotCount.getLangWordCount());
        setDeltaD(getDeltaD() + snapshotCount.getNotSignCount());
        return true;
    }

    public final boolean addKey(String key) {
        // Registers a key without touching count or sums, so a later merge of the same path is
        // rejected.
        return this.keys.add(key);
    }

    public final void setStartOffsetValue(long offset) {
        this.startOffset = offset;
    }

    public final void setEndOffset(long offset) {
        this.endOffset = offset;
    }

    public final void setLastOffset(long offset) {
        this.lastOffset = offset;
    }

    public final void setMaxOffset(long offset) {
        this.maxOffset = offset;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final long getStartOffset() {
        return this.startOffset;
    }

    public final long getLastOffset() {
        return this.lastOffset;
    }

    /**
     * Returns the live set; changes made by callers affect later duplicate checks.
     */
    public final Set<String> getKeys() {
        return this.keys;
    }
}
