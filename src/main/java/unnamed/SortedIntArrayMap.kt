/*
 * Maps int keys to values with two parallel arrays sorted by key, and searches the first mSize
 * slots by binary search. Slots whose value is TombstoneArrays.TOMBSTONE count as deleted. While
 * mGarbage is set, size and the index-based reads call TombstoneArrays.compact first, so the
 * indexes callers see refer to the compacted layout. put appends directly when the key is above
 * the last stored one; any other key goes through insert.
 */
package unnamed

open class SortedIntArrayMap<E>(initialCapacity: Int = 10) : Cloneable {
    /**
     * When set, the arrays may hold tombstone slots, and compact runs before index-based reads.
     */
    @JvmField var mGarbage: Boolean = false
    /**
     * Count of used slots. The arrays may be longer, but only the range [0, mSize) is sorted and
     * meaningful.
     */
    @JvmField var mSize: Int = 0

    @JvmField var keys: IntArray
    @JvmField var values: Array<Any?>


    fun isEmpty(): Boolean {
        return this.isEmptyNoGc()
    }

    open fun isEmptyNoGc(): Boolean {
        return this.size() == 0
    }

    /**
     * Copies both arrays, so the two maps can change independently, while the stored values
     * themselves are shared.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun clone(): SortedIntArrayMap<E> {
        val clone = super.clone() as SortedIntArrayMap<E>
        clone.keys = this.keys.clone()
        clone.values = this.values.clone()
        return clone
    }

    open fun indexOfKey(key: Int): Int {
        if (mGarbage) {
            TombstoneArrays.compact(this)
        }
        // Returns the slot index, or, when the key is absent, the bitwise complement of its
        // insertion point; insert relies on this, and containsKey tests for >= 0.
        return ArrayUtils6.binarySearch(this.keys, mSize, key)
    }

    open fun indexOfValue(value: E): Int {
        if (this.mGarbage) {
            TombstoneArrays.compact(this)
        }
        // Compares by identity, so an equal but distinct value gives -1.
        for (i in 0..<mSize)
            if (values[i] === value)
                return i
        return -1
    }

    open fun keyAt(index: Int): Int {
        if (this.mGarbage) {
            TombstoneArrays.compact(this)
        }
        return if (index >= this.mSize || index < 0) {
            throw ArrayIndexOutOfBoundsException()
        } else {
            this.keys[index]
        }
    }

    open fun put(key: Int, value: E) {
        val i = this.mSize
        // Fast path: with no entries, or a key above the last one, the pair is appended without a
        // search; keys 1, 5, 9 put in that order never reach insert.
        if (i == 0 || key > this.keys[i - 1]) {
            if (this.mGarbage && mSize >= keys.size) {
                TombstoneArrays.compact(this)
            }

            val pos = mSize
            if (pos >= this.keys.size) {
                // The new length comes from roundUpIntArrayLength(mSize + 1), and both arrays are
                // resized together to stay parallel.
                val n = ArrayUtils6.roundUpIntArrayLength(pos + 1)
                this.keys = this.keys.copyOf(n)
                this.values = this.values.copyOf(n)
            }

            this.keys[pos] = key
            this.values[pos] = value
            mSize = pos + 1

            return
        }
        insert(key, value)
    }

    open fun containsKey(key: Int): Boolean {
        return this.indexOfKey(key) >= 0
    }

    open fun size(): Int {
        if (this.mGarbage) {
            TombstoneArrays.compact(this)
        }
        return this.mSize
    }

    /**
     * Nulls only the used value slots, keeps the array capacity, and clears mGarbage because no
     * slot remains in use.
     */
    open fun clear() {
        val n: Int = mSize
        val values: Array<Any?> = this.values
        for (i in 0..<n) {
            values[i] = null
        }
        mSize = 0
        this.mGarbage = false
    }

    open fun valueAt(index: Int): E {
        if (this.mGarbage) {
            TombstoneArrays.compact(this)
        }
        return if (index >= this.mSize || index < 0) {
            throw ArrayIndexOutOfBoundsException()
        } else {
            this.values[index] as E
        }
    }

    open fun insert(key: Int, value: E) {
        val found = ArrayUtils6.binarySearch(this.keys, this.mSize, key)
        // An existing key has its value replaced, and the size does not change.
        if (found >= 0) {
            this.values[found] = value
        } else {
            var i = found.inv()
            // A deleted slot at the insertion point is reused in place
            if (i < this.mSize && this.values[i] === TombstoneArrays.TOMBSTONE) {
                this.keys[i] = key
                this.values[i] = value
            } else {
                if (this.mGarbage && mSize >= this.keys.size) {
                    TombstoneArrays.compact(this)
                    // Compaction can move entries, so the insertion point is searched again.
                    i = ArrayUtils6.binarySearch(this.keys, this.mSize, key).inv()
                }
                if (this.mSize >= this.keys.size) {
                    val n = ArrayUtils6.roundUpIntArrayLength(this.mSize + 1)
                    this.keys = this.keys.copyOf(n)
                    this.values = this.values.copyOf(n)
                }

                // Shifts the tail [i, mSize) right by one to open slot i; with keys 2, 8 and a new
                // key 5, i is 1 and 8 moves to index 2.
                if (this.mSize - i != 0) {
                    this.keys.copyInto(this.keys, i + 1, i, this.mSize)
                    this.values.copyInto(this.values, i + 1, i, this.mSize)
                }

                this.keys[i] = key
                this.values[i] = value
                this.mSize += 1
            }
        }
    }

    open fun get(key: Int): E? {
        return TombstoneArrays.valueAt(this, key)
    }

    open fun removeAt(index: Int) {
        TombstoneArrays.removeAt(this, index)
    }

    override fun toString(): String {
        // size() runs any pending compaction before the loop reads mSize.
        return if (this.size() <= 0) {
            "{}"
        } else {
            val buffer = StringBuilder(this.mSize * 28)
            buffer.append('{')
            for (i in 0..<this.mSize) {
                if (i > 0) {
                    buffer.append(", ")
                }

                val key: Int = this.keyAt(i)
                buffer.append(key)
                buffer.append('=')
                val value: E = this.valueAt(i)
                // A map that holds itself prints "(this Map)" instead of recursing.
                if (value !== this) {
                    buffer.append(value)
                } else {
                    buffer.append("(this Map)")
                }
            }

            buffer.append('}').toString()
        }
    }

    init {
        this.mGarbage = false

        // A capacity of 0 shares the empty arrays from ArrayUtils6, and the first put grows them.
        if (initialCapacity == 0) {
            keys = ArrayUtils6.EMPTY_INTS
            values = ArrayUtils6.EMPTY_OBJECTS
        } else {
            val n = ArrayUtils6.roundUpIntArrayLength(initialCapacity)
            keys = IntArray(n)
            values = arrayOfNulls(n)
        }

        mSize = 0
    }
}
