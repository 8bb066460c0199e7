package unnamed;

import java.util.Arrays;

// Chained-hash sparse map from terms to weights, iterated via a doubly-linked order list
public class SparseWeightMap implements WeightRow.Terms {
    // Sentinel for an empty key slot or bucket head
    private static final int EMPTY = -1;
    // A stored value with absolute magnitude below this is treated as holding no effective weight
    public static float tolerance = 1.0E-3f;
    public final WeightRow tracker;
    public final TermCache keyPool;
    public int[] buckets;
    public int bucketCount;
    public int[] chainNext;
    public int head;
    public int[] keys;
    public int[] nextIndex;
    public int[] prevIndex;
    public final int rootIndex;
    public int size;
    public float[] values;
    public int capacity;

    // Creates an empty map over the given row and term cache
    public SparseWeightMap(WeightRow tracker, TermCache pool) {
        // All arrays start at 16. bucketCount never changes afterwards, because grow resizes only
        // the slot arrays.
        int initial = 16;
        this.rootIndex = -1;
        this.capacity = initial;
        this.bucketCount = initial;
        this.buckets = new int[initial];
        this.chainNext = new int[initial];
        this.keys = new int[initial];
        this.values = new float[initial];
        this.prevIndex = new int[initial];
        this.nextIndex = new int[initial];
        this.size = 0;
        this.head = EMPTY;

        this.tracker = tracker;
        this.keyPool = pool;
        // Needed because new int arrays hold 0, which would read as term id 0 being present. With
        // size 0 nothing is detached.
        clear();
    }

    @Override
    public float getValueAt(int rank) {
        // Walks list order from head. A rank outside 0..size-1 yields 0.
        int count = this.size;
        int cursor = this.head;

        for (int step = 0; step < count; step++) {
            if (step == rank) {
                return this.values[cursor];
            }

            cursor = this.nextIndex[cursor];
            if (cursor == EMPTY) break;
        }

        return 0.0f;
    }

    // Folds the other row's map in, scaled by this map's weight for that row's variable
    @Override
    public float mergeFrom(WeightRow node, boolean retain) {
        // Read the row variable's weight before removing it from this map
        float w1 = get(node.variable);
        // Read first, because removal drops the entry and get would then return 0.
        remove(node.variable, retain);

        // Other implementations of Terms fail this cast.
        SparseWeightMap vector = (SparseWeightMap) node.terms;

        int count = vector.size();

        // Walk the other map's slots in index order
        for (int i = 0, index = 0; i < count; index++) {
            // Slots are scanned by index, skipping EMPTY keys, until size live keys are seen. This
            // relies on exactly size non-EMPTY keys existing.
            int key = vector.keys[index];
            if (key != EMPTY) {
                float v = vector.values[index];

                // Ids from the other map are resolved through this map's keyPool. Example: other
                // holds a=2 and w1=3, so a gains 6.
                add(this.keyPool.termsById[key], v * w1, retain);

                i++;
            }
        }

        return w1;
    }

    // Unlinks the term, fixes ordering, and returns its weight (0 if absent)
    @Override
    public float remove(Term anchor, boolean retain) {
        int index = findIndex(anchor);

        if (index == EMPTY) {
            return 0.0f;
        }

        // The bucket is unlinked while keys[index] still holds the id, since unlinkBucket matches
        // on it.
        unlinkBucket(anchor);

        float removed = this.values[index];

        // Head moves before the links are spliced. The removed slot's own prev/next are left stale
        // and are reset by initSlot on reuse.
        if (this.head == index) {
            this.head = this.nextIndex[index];
        }

        // An EMPTY key frees the slot for findFreeSlot and the index-order scan in mergeFrom.
        this.keys[index] = EMPTY;

        int previous = this.prevIndex[index];

        if (previous != EMPTY) {
            this.nextIndex[previous] = this.nextIndex[index];
        }

        int next = this.nextIndex[index];

        if (next != EMPTY) {
            this.prevIndex[next] = this.prevIndex[index];
        }

        this.size--;
        // usageCount always drops on removal; detachRow runs only when retain is true.
        anchor.usageCount--;

        if (retain) {
            anchor.detachRow(this.tracker);
        }

        return removed;
    }

    // Divides every stored value by the factor, in order
    @Override
    public void scaleDown(float factor) {
        int count = this.size;
        int cursor = this.head;

        for (int i = 0; i < count; i++) {
            // Results are not checked against tolerance, so scaling never removes terms.
            this.values[cursor] /= factor;
            cursor = this.nextIndex[cursor];

            if (cursor == EMPTY) break;
        }
    }

    // Releases every term from the row and resets all keys, buckets and chain links
    @Override
    public void clear() {
        int count = this.size;

        // Terms are detached before the reset, because getKeyAt needs the intact order links.
        for (int i = 0; i < count; i++) {
            Term term = getKeyAt(i);
            if (term != null) {
                term.detachRow(this.tracker);
            }
        }

        // Only keys and chain links are reset; values and prev/next keep old data until initSlot
        // overwrites them.
        for (int i = 0; i < this.capacity; i++) {
            this.keys[i] = EMPTY;
            this.chainNext[i] = EMPTY;
        }

        for (int i = 0; i < this.bucketCount; i++) {
            this.buckets[i] = EMPTY;
        }

        this.size = 0;
        this.head = EMPTY;
    }

    // Sets the term's value, linking a new term at its position in id order
    @Override
    public void put(Term key, float value) {
        // Dropping values within a small epsilon around zero prunes negligible weights
        float magnitude = value;
        // The bounds are exclusive. With tolerance 1e-3, 0.0005 removes the term while 0.001 is
        // stored. Removal here always uses retain true.
        if (magnitude > -tolerance && magnitude < tolerance) {
            remove(key, true);
            return;
        }

        // The first entry takes slot 0 and becomes head. Slot 0 is free because every removal sets
        // its key to EMPTY.
        if (this.size == 0) {
            initSlot(0, key, value);

            linkBucket(key, 0);

            this.head = 0;
            return;
        }

        int existing = findIndex(key);

        if (existing != EMPTY) {
            this.values[existing] = value;

            return;
        }

        // Grows while one slot is still free: at capacity 16, size 15 triggers growth to 32.
        // findFreeSlot therefore always finds a slot.
        if (this.size + 1 >= this.capacity) {
            grow();
        }

        int position = this.size;

        int cursor = this.head;

        int insertAfter = EMPTY;

        for (int i = 0; i < position; i++) {
            int currentKey = this.keys[cursor];

            int newKey = key.id;

            if (currentKey == newKey) {
                this.values[cursor] = value;

                return;
            }

            // The list is kept in ascending id order, so this ends at the last smaller id.
            // Example: ids 2, 5, 9 and new id 7 give insertAfter at 5.
            if (currentKey < newKey) {
                insertAfter = cursor;
            }

            cursor = this.nextIndex[cursor];

            if (cursor == EMPTY) break;
        }

        // EMPTY here means the new id is the smallest, and the term becomes head.
        insertNew(insertAfter, key, value);
    }

    // Value for the term (or 0)
    @Override
    public float get(Term key) {
        int index = findIndex(key);

        if (index != EMPTY) {
            return this.values[index];
        }

        return 0.0f;
    }

    // Appends a slot index to the end of its hash bucket's chain
    public final void linkBucket(Term anchor, int slot) {
        int key = anchor.id;
        // With 16 buckets, id 37 maps to bucket 5.
        int bucket = key % this.bucketCount;
        int existing = this.buckets[bucket];

        if (existing != EMPTY) {
            int last = existing;

            // Walk to the end of the bucket chain
            while (true) {
                int nextLink = this.chainNext[last];
                if (nextLink == EMPTY) break;
                last = nextLink;
            }

            this.chainNext[last] = slot;
        } else {
            this.buckets[bucket] = slot;
        }

        // Cleared last so a reused slot carries no stale chain link.
        this.chainNext[slot] = EMPTY;
    }

    // True when the map stores this term
    @Override
    public boolean containsKey(Term key) {
        return findIndex(key) != EMPTY;
    }

    // Stored term count
    @Override
    public int size() {
        return this.size;
    }

    // Locates the slot for the term's id, walking its bucket chain past collisions
    public int findIndex(Term anchor) {
        // Null terms and an empty map both report absent.
        if (this.size == 0) {
            return EMPTY;
        } else if (anchor == null) {
            return EMPTY;
        } else {
            int key = anchor.id;
            int bucket = key % this.bucketCount;

            int slot = this.buckets[bucket];
            if (slot == EMPTY) {
                return EMPTY;
            }

            if (this.keys[slot] == key) {
                return slot;
            }

            // Continues from the head's successor; the head was already checked.
            do {
                slot = this.chainNext[slot];
            } while (slot != EMPTY && this.keys[slot] != key);

            if (slot == EMPTY) {
                return EMPTY;
            } else if (this.keys[slot] == key) {
                return slot;
            } else {
                return EMPTY;
            }
        }
    }

    // Inserts a new term right after the predecessor slot (or at the head) to keep id order
    public final void insertNew(int predecessor, Term anchor, float value) {
        // Slots are reused in lowest-index order, so slot index does not follow id order.
        int slot = findFreeSlot();

        initSlot(slot, anchor, value);

        if (predecessor != EMPTY) {
            // Splice directly into the order list after the predecessor
            this.prevIndex[slot] = predecessor;
            this.nextIndex[slot] = this.nextIndex[predecessor];
            this.nextIndex[predecessor] = slot;
        } else {
            this.prevIndex[slot] = EMPTY;

            // initSlot has already counted the new term, so size is at least 1 here.
            if (this.size > 0) {
                this.nextIndex[slot] = this.head;

                this.head = slot;
            } else {
                this.nextIndex[slot] = EMPTY;
            }
        }

        // Fixes the back link of the follower for both splice cases.
        int after = this.nextIndex[slot];

        if (after != EMPTY) {
            this.prevIndex[after] = slot;
        }

        linkBucket(anchor, slot);
    }

    // Term at the rank-th position in list order, or null
    @Override
    public Term getKeyAt(int rank) {
        int count = this.size;
        if (count == 0) {
            return null;
        }

        int cursor = this.head;

        for (int i = 0; i < count; i++) {
            if (i == rank && cursor != EMPTY) {
                // Ids map back to terms through keyPool.termsById.
                return this.keyPool.termsById[this.keys[cursor]];
            }

            cursor = this.nextIndex[cursor];

            if (cursor == EMPTY) break;
        }

        return null;
    }

    // Removes the term's slot from its bucket chain, repairing both the head and mid-chain cases
    public final void unlinkBucket(Term anchor) {
        int key = anchor.id;
        int bucket = key % this.bucketCount;
        int slot = this.buckets[bucket];

        if (slot != EMPTY) {
            if (this.keys[slot] == key) {
                // Bucket head holds the term, promote its successor
                this.buckets[bucket] = this.chainNext[slot];

                // Cleared so the slot carries no stale chain link if it is reused.
                this.chainNext[slot] = EMPTY;

                return;
            }

            int previous = slot;

            slot = this.chainNext[previous];

            while (slot != EMPTY) {
                if (this.keys[slot] == key) {
                    break;
                }

                previous = slot;

                slot = this.chainNext[previous];
            }

            if (slot != EMPTY && this.keys[slot] == key) {
                // Splice the matching node out of the middle of the chain
                this.chainNext[previous] = this.chainNext[slot];

                this.chainNext[slot] = EMPTY;
            }
        }
    }

    // Fills a slot with the term's id and value, registers the term with the row and counts it
    public final void initSlot(int slot, Term node, float value) {
        // Overwrites stale prev/next left by an earlier removal of this slot.
        this.keys[slot] = node.id;
        this.values[slot] = value;
        this.prevIndex[slot] = EMPTY;
        this.nextIndex[slot] = EMPTY;
        node.attachRow(this.tracker);
        // Size and usageCount are counted only here, so callers must not count again.
        node.usageCount++;
        this.size++;
    }

    // Adds delta to the term's value, removing the term when the result is near zero
    @Override
    public void add(Term anchor, float delta, boolean retain) {
        float t = tolerance;
        // A delta inside the tolerance band is ignored entirely and never inserts a term.
        if (!(delta > -t) || !(delta < t)) {
            int index = findIndex(anchor);
            if (index == EMPTY) {
                put(anchor, delta);
                return;
            }
            float val = this.values[index] + delta;
            this.values[index] = val;
            float t2 = tolerance;
            if (val > -t2 && val < t2) {
                // Zeroed first, so remove returns 0. Example: 0.5 plus -0.4995 leaves 0.0005, and
                // the term is dropped.
                this.values[index] = 0.0f;
                remove(anchor, retain);
            }
        }
    }

    // First free slot, or -1 (never grows the arrays)
    public final int findFreeSlot() {
        int i = 0;
        while (i < this.capacity) {
            int firstInt = this.keys[i];
            if (firstInt == EMPTY) {
                return i;
            }

            i++;
        }

        return EMPTY;
    }

    // Identity plus the ordered term-value list with prev/next pointers, for diagnostics
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(hashCode()).append(" { ");

        // Each getKeyAt, getValueAt and findIndex call walks the map again, so output cost is
        // quadratic in size.
        int count = this.size;

        for (int i = 0; i < count; i++) {
            Term key = getKeyAt(i);

            if (key != null) {
                float value = getValueAt(i);

                stringBuilder.append(key).append(" = ").append(value).append(" ");

                int index = findIndex(key);

                stringBuilder.append("[p: ");

                if (this.prevIndex[index] != EMPTY) {
                    stringBuilder.append(this.keyPool.termsById[this.keys[this.prevIndex[index]]]);
                } else {
                    stringBuilder.append("none");
                }

                stringBuilder.append(", n: ");

                if (this.nextIndex[index] != EMPTY) {
                    stringBuilder.append(this.keyPool.termsById[this.keys[this.nextIndex[index]]]);
                } else {
                    stringBuilder.append("none");
                }

                stringBuilder.append("]");
            }
        }

        stringBuilder.append(" }");
        String result = stringBuilder.toString();

        return result;
    }

    // Flips the sign of every stored value, walking order
    @Override
    public void negateAll() {
        int count = this.size;
        int cursor = this.head;

        for (int i = 0; i < count; i++) {
            // A sign flip keeps magnitudes, so no term crosses the tolerance band.
            this.values[cursor] *= -1.0f;
            cursor = this.nextIndex[cursor];

            if (cursor == EMPTY) break;
        }
    }

    // Doubles the parallel arrays and re-initializes the freshly grown key/chain slots
    public final void grow() {
        // Example: capacity 16 becomes 32. The buckets array keeps its 16 heads, so chains
        // lengthen as the map fills.
        int newCapacity = this.capacity << 1;

        this.keys = Arrays.copyOf(this.keys, newCapacity);
        this.values = Arrays.copyOf(this.values, newCapacity);
        this.prevIndex = Arrays.copyOf(this.prevIndex, newCapacity);
        this.nextIndex = Arrays.copyOf(this.nextIndex, newCapacity);
        this.chainNext = Arrays.copyOf(this.chainNext, newCapacity);

        // copyOf pads with 0, which would read as term id 0, so new keys and links are set to
        // EMPTY.
        for (int i = this.capacity; i < newCapacity; i++) {
            this.keys[i] = EMPTY;
            this.chainNext[i] = EMPTY;
        }

        this.capacity = newCapacity;
    }
}
