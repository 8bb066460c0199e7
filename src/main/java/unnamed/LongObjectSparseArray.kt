package unnamed

import java.util.Arrays
import unnamed.ArrayUtils6.EMPTY_LONGS
import unnamed.ArrayUtils6.EMPTY_OBJECTS
import unnamed.ArrayUtils6.binarySearch
import unnamed.ArrayUtils6.roundUpLongArrayLength

/**
 * SparseArray mapping longs to Objects. Unlike a normal array of Objects,
 * there can be gaps in the indices.
 */
class LongObjectSparseArray<E> @JvmOverloads constructor(initialCapacity: Int = 10) : Cloneable {

    /**
     * Counts every slot in use, including ones marked DELETED, until gc() runs.
     */
    private var size = 0
    /**
     * Set whenever a slot is marked DELETED, so gc() runs only when something was removed.
     */
    private var needsCompaction = false
    private var keys: LongArray
    private var values: Array<Any?>

    init {
        if (initialCapacity == 0) {
            this.keys = EMPTY_LONGS
            this.values = EMPTY_OBJECTS
        } else {
            val n = roundUpLongArrayLength(initialCapacity)
            this.keys = LongArray(n)
            this.values = arrayOfNulls(n)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): LongObjectSparseArray<E> {
        // super.clone() copies fields shallowly. Cloning the arrays keeps put and delete on the
        // clone from touching this instance's slots. The stored values stay shared.
        val clone = super.clone() as LongObjectSparseArray<E>
        clone.keys = keys.clone()
        clone.values = values.clone()

        return clone
    }

    /**
     * Gets the Object mapped from the specified Long key, or `null`
     * if no such mapping has been made.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun get(key: Long): E? {
        val index = binarySearch(this.keys, this.size, key)
        // A removed key keeps its slot with a DELETED value until gc(), so a found index can still
        // mean "absent".
        if (index < 0 || this.values[index] === DELETED) {
            return null
        } else {
            return this.values[index] as E
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    fun delete(key: Long) {
        val i = binarySearch(this.keys, this.size, key)

        if (i >= 0) {
            // Removal only marks the slot and leaves the shift to gc(). Deleting the same key
            // twice changes nothing.
            if (this.values[i] !== DELETED) {
                this.values[i] = DELETED
                this.needsCompaction = true
            }
        }
    }

    /**
     * Removes the mapping at the given index.
     */
    fun removeAt(index: Int) {
        if (this.values[index] !== DELETED) {
            this.values[index] = DELETED
            this.needsCompaction = true
        }
    }

    /**
     * Stable compaction that keeps keys in ascending order. For example, keys [1, 2, 3] with 2
     * deleted become [1, 3] and size becomes 2. Keys left past the new size are stale and are
     * never read.
     */
    private fun gc() {
        val n = this.size
        var o = 0
        val keys = this.keys
        val values = this.values

        for (i in 0..n - 1) {
            val `val` = values[i]

            if (`val` !== DELETED) {
                if (i != o) {
                    keys[o] = keys[i]
                    values[o] = `val`
                    // Null out the moved-from slot so the value is not held beyond size.
                    values[i] = null
                }

                o++
            }
        }

        this.needsCompaction = false
        this.size = o
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    fun put(key: Long, value: E) {
        var i = binarySearch(this.keys, this.size, key)

        if (i >= 0) {
            this.values[i] = value
        } else {
            i = i.inv()

            // The DELETED slot sits exactly where the key belongs, so reusing it keeps the keys
            // sorted without shifting.
            if (i < this.size && this.values[i] === DELETED) {
                this.keys[i] = key
                this.values[i] = value
                return
            }

            // Compact only when the arrays are full, so free DELETED slots are reclaimed before
            // growing.
            if (this.needsCompaction && this.size >= this.keys.size) {
                gc()

                // Search again because indices may have changed.
                i = binarySearch(this.keys, this.size, key).inv()
            }

            if (this.size >= this.keys.size) {
                val n = roundUpLongArrayLength(this.size + 1)

                this.keys = Arrays.copyOf(this.keys, n)
                this.values = Arrays.copyOf(this.values, n)
            }

            // Shift the tail right by one to open slot i. For example, with size 4 and i 1,
            // entries 1..3 move to 2..4.
            if (this.size - i != 0) {
                this.keys.copyInto(this.keys, i + 1, i, this.size)
                this.values.copyInto(this.values, i + 1, i, this.size)
            }

            this.keys[i] = key
            this.values[i] = value
            this.size++
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseArray
     * currently stores.
     */
    fun size(): Int {
        // Compact first so DELETED slots are not counted.
        if (this.needsCompaction) {
            gc()
        }

        return this.size
    }

    /**
     * Given an index in the range `0...size()-1`, returns
     * the key from the `index`th key-value mapping that this
     * SparseArray stores.
     */
    fun keyAt(index: Int): Long {
        if (index < 0 || index >= size()) {
            throw IllegalArgumentException("Expected index to be within 0..size()-1, but was $index")
        }
        // After compaction, index refers to the index-th live mapping.
        if (this.needsCompaction) {
            gc()
        }
        return this.keys[index]
    }

    /**
     * Given an index in the range `0...size()-1`, returns
     * the value from the `index`th key-value mapping that this
     * SparseArray stores.
     */
    @Suppress("UNCHECKED_CAST")
    fun valueAt(index: Int): E {
        if (index < 0 || index >= size()) {
            throw IllegalArgumentException("Expected index to be within 0..size()-1, but was $index")
        }
        if (this.needsCompaction) {
            gc()
        }

        return this.values[index] as E
    }

    /**
     * Returns the index for which [.keyAt] would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    fun indexOfKey(key: Long): Int {
        if (this.needsCompaction) {
            gc()
        }

        // Compacting first means a returned index always matches keyAt and valueAt.
        return binarySearch(this.keys, this.size, key)
    }

    /**
     * Removes all key-value mappings from this SparseArray.
     */
    fun clear() {
        val n = this.size
        val values = this.values
        // Clears only values so they can be collected; keys past size are never read.
        for (i in 0..n - 1) {
            values[i] = null
        }

        this.size = 0
        this.needsCompaction = false
    }

    /**
     * Returns true if the specified key is mapped.
     */
    fun containsKey(key: Long): Boolean {
        return indexOfKey(key) >= 0
    }

    /**
     * Returns true if this SparseArray holds no mappings.
     */
    fun isEmpty(): Boolean {
        return size() == 0
    }

    /**
     * Returns a string representation of this SparseArray in
     * the form `{key=value, key=value, ...}`.
     */
    override fun toString(): String {
        if (this.size() <= 0) {
            return "{}"
        }

        // Rough capacity of 28 chars per entry, e.g. 3 entries reserve 84.
        val buffer = StringBuilder(this.size * 28)
        buffer.append('{')

        for (i in 0..this.size - 1) {
            if (i > 0) {
                buffer.append(", ")
            }

            val key = keyAt(i)
            buffer.append(key)
            buffer.append('=')

            val value = valueAt(i)

            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }

        buffer.append('}')
        return buffer.toString()
    }

    private companion object {
        /** Marks a removed slot until gc() runs. */
        val DELETED = Any()
    }
}
