/*
 * Keeps a mutable set in two parallel arrays, hashes and values, whose first count slots hold each
 * element and its hash code at the same index. Lookups go through ArraySetOps, which returns the
 * matching slot or, when there is no match, the bitwise inverse of the slot to insert at. add and
 * removeAt shift slots so that each pair stays together. They grow or shrink storage by saving the
 * old arrays, calling ArraySetOps.allocate, and copying the saved contents into the arrays now in
 * place. Most mutating steps compare count before and after, and throw through
 * ConcurrentModificationHelper if it changed in between.
 */
package unnamed

class ArraySet<E> public constructor(capacity: Int = 0) : MutableSet<E> {

    /**
     * Number of live slots; the arrays may be longer, and the slots from count onward are spare.
     */
    private var count: Int = 0
    private var hashes: IntArray = ArrayUtil.EMPTY_INTS
    private var values: Array<Any?> = ArrayUtil.EMPTY_OBJECTS

    init {
        // A capacity of zero or less keeps the shared empty arrays until the first add.
        if (capacity > 0) {
            ArraySetOps.allocate(this, capacity)
        }
    }

    override val size: Int
        get() = count

    fun getCount(): Int {
        return count
    }

    /**
     * These setters only swap a count or an array reference; ArraySetOps uses them to install new
     * storage.
     */
    fun setCount(count: Int) {
        this.count = count
    }

    fun setValues(newValues: Array<Any?>) {
        values = newValues
    }

    fun setHashes(newHashes: IntArray) {
        hashes = newHashes
    }

    override fun add(element: E): Boolean {
        val index: Int
        val size = getCount()
        val hash: Int
        // null is keyed by hash 0 and found with a separate search, since it has no hashCode to
        // call.
        if (element === null) {
            hash = 0
            index = ArraySetOps.indexOfNull(this)
        } else {
            hash = element.hashCode()
            index = ArraySetOps.indexOf(this, element, hash)
        }
        // A non-negative index means an equal element is already stored, so the set stays
        // unchanged.
        if (index >= 0) {
            return false
        }
        // A miss comes back inverted, so for example -3 becomes insertion slot 2.
        val insertIndex = index.inv()
        if (size >= getHashes().size) {
            // Below 4 elements the length jumps to 4, from 4 to 7 it goes to 8, and from 8 on it
            // grows by half, so 8 becomes 12 and 12 becomes 18.
            val length = if (size >= 8) size + (size shr 1) else if (size < 4) 4 else 8
            // The old arrays are held here so that their contents survive the reallocation and can
            // be copied back below.
            val hashes = getHashes()
            val values = getValues()
            ArraySetOps.allocate(this, length)
            if (size != getCount()) {
                ConcurrentModificationHelper.throwConcurrentModification()
                return false
            }
            // The copy is skipped when allocate leaves empty arrays.
            if (getHashes().isNotEmpty()) {
                hashes.copyInto(getHashes(), endIndex = hashes.size)
                values.copyInto(getValues(), endIndex = values.size)
            }
        }
        // Shifts the tail right by one to open slot insertIndex and keep the order of the arrays.
        if (insertIndex < size) {
            getHashes().copyInto(
                getHashes(),
                insertIndex + 1,
                insertIndex,
                size
            )
            getValues().copyInto(
                getValues(),
                insertIndex + 1,
                insertIndex,
                size
            )
        }
        // Rechecked after the shift because the write to slot insertIndex must land in arrays that still
        // match size.
        if (size != getCount() || insertIndex >= getHashes().size) {
            ConcurrentModificationHelper.throwConcurrentModification()
            return false
        }
        getHashes()[insertIndex] = hash
        getValues()[insertIndex] = element
        setCount(getCount() + 1)
        return true
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // Grows once up front to fit every incoming element, so a batch avoids repeated growth;
        // duplicates just leave spare room.
        ensureCapacity(getCount() + elements.size)
        var changed = false
        for (element in elements) {
            // Uses or rather than ||, so add still runs for every element after the first change.
            changed = changed or add(element)
        }
        return changed
    }

    /**
     * Removes slot i and returns its element; i must be below count, and there is no check beyond
     * the array's own bounds.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeAt(i: Int): E? {
        val size = getCount()
        val removed = getValues()[i] as E
        // Removing the only element returns the set to the shared empty arrays through clear.
        if (size <= 1) {
            clear()
            return removed
        }
        val newSize = size - 1
        // The arrays are kept when they have 8 slots or fewer, or are at least a third full.
        // Otherwise they shrink: 30 slots holding 5 elements fails 5 >= 10, so storage drops to 8.
        if (getHashes().size <= 8 || getCount() >= getHashes().size / 3) {
            if (i < newSize) {
                getHashes().copyInto(
                    getHashes(),
                    i,
                    i + 1,
                    size
                )
                getValues().copyInto(
                    getValues(),
                    i,
                    i + 1,
                    size
                )
            }
            // The vacated last slot is nulled so the array stops referencing the removed element.
            getValues()[newSize] = null
        } else {
            // The length uses the count before removal, so 15 elements give 15 + 7 = 22 slots, and
            // 8 or fewer give 8.
            val length =
                if (getCount() > 8) getCount() + (getCount() shr 1) else 8
            val hashes = getHashes()
            val values = getValues()
            ArraySetOps.allocate(this, length)
            // The slots before i and after i are copied separately from the old arrays, which
            // skips slot i itself.
            if (i > 0) {
                hashes.copyInto(getHashes(), endIndex = i)
                values.copyInto(getValues(), endIndex = i)
            }
            if (i < newSize) {
                hashes.copyInto(
                    getHashes(),
                    i,
                    i + 1,
                    size
                )
                values.copyInto(
                    getValues(),
                    i,
                    i + 1,
                    size
                )
            }
        }
        // count becomes newSize only after the arrays are final, and only if nothing changed it in
        // the meantime.
        return if (size != getCount()) {
            ConcurrentModificationHelper.throwConcurrentModification()
            null
        } else {
            setCount(newSize)
            removed
        }
    }

    override fun clear() {
        // An already empty set keeps its current arrays, along with any capacity they hold.
        if (getCount() != 0) {
            setHashes(ArrayUtil.EMPTY_INTS)
            setValues(ArrayUtil.EMPTY_OBJECTS)
            setCount(0)
        }
        if (getCount() != 0) {
            ConcurrentModificationHelper.throwConcurrentModification()
        }
    }

    override fun contains(element: E): Boolean {
        return indexOf(element) >= 0
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        for (element in elements) {
            if (!contains(element)) {
                return false
            }
        }
        return true
    }

    /**
     * Walks slots up to the count taken when the iterator is created, reading and removing through
     * this set's elementAt and removeAt.
     */
    inner class ArraySetIterator : IndexedArrayIterator<E>(getCount()) {

        override fun elementAt(i: Int): E {
            return this@ArraySet.elementAt(i)
        }

        override fun removeAt(i: Int) {
            this@ArraySet.removeAt(i)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is Set<*>)) {
            return false
        }
        if (size != (other as Set<*>).size) {
            return false
        }
        // Equal to any Set of the same size whose contains accepts every element here. A
        // NullPointerException or ClassCastException from the other set's contains counts as not
        // equal.
        try {
            val size = getCount()
            for (i in 0 until size) {
                if (!(other as Set<*>).contains(
                        this.elementAt(i)
                    )
                ) {
                    return false
                }
            }
        } catch (e: NullPointerException) {
            return false
        } catch (e: ClassCastException) {
            return false
        }
        return true
    }

    public fun ensureCapacity(minimumCapacity: Int) {
        val size = getCount()
        // Only ever grows; a minimum at or below the current length leaves the arrays alone.
        if (getHashes().size < minimumCapacity) {
            val hashes = getHashes()
            val values = getValues()
            ArraySetOps.allocate(this, minimumCapacity)
            if (getCount() > 0) {
                hashes.copyInto(getHashes(), endIndex = getCount())
                values.copyInto(getValues(), endIndex = getCount())
            }
        }
        if (getCount() != size) {
            ConcurrentModificationHelper.throwConcurrentModification()
        }
    }

    override fun hashCode(): Int {
        val hashes = getHashes()
        val size = getCount()
        // Sums the stored hashes, with null counted as 0, which matches the Set rule that the hash
        // is the sum of its elements' hash codes and agrees with equals.
        var hash = 0
        for (i in 0 until size) {
            hash += hashes[i]
        }
        return hash
    }

    fun indexOf(element: Any?): Int {
        return if (element === null) {
            ArraySetOps.indexOfNull(this)
        } else {
            ArraySetOps.indexOf(this, element, element.hashCode())
        }
    }

    override fun isEmpty(): Boolean {
        return getCount() <= 0
    }

    override fun iterator(): MutableIterator<E> {
        return ArraySetIterator()
    }

    override fun remove(element: E): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        var changed = false
        for (element in elements) {
            changed = changed or remove(element)
        }
        return changed
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        // Walks from the last slot downward, so the left shift in removeAt only moves slots that
        // were already checked.
        var size = getCount() - 1
        var changed = false
        while (-1 < size) {
            if (getValues()[size] !in elements) {
                removeAt(size)
                changed = true
            }
            size--
        }
        return changed
    }

    @Suppress("UNCHECKED_CAST")
    fun elementAt(index: Int) = getValues().get(index) as E


    /**
     * Copies only the first count slots and leaves out spare capacity.
     */
    public fun toArray(): Array<Any?> = values.copyOfRange(
        0,
        count
    )

    @Suppress("UNCHECKED_CAST")
    public fun <T> toArray(array: Array<T>): Array<T> {
        // After ArrayCopies.copyOf, the first count values are written over the result, so their
        // order matches the internal slots.
        val result = ArrayCopies.copyOf(array, count)
        (values as Array<T>).copyInto(result, 0, 0, count)

        return result
    }


    override public fun toString(): String {
        var sb: StringBuilder
        var i: Int
        var element: Any?
        if (isEmpty()) {
            return "{}"
        }
        // Sizes the builder at 14 characters per element, so 3 elements start it at 42.
        sb = StringBuilder((getCount() * 14))
        sb.append('{')
        val size = getCount()
        i = 0
        while (i < size) {
            if (i > 0) {
                sb.append(", ")
            }
            element = elementAt(i)
            // A set that contains itself prints a placeholder, so append does not recurse back
            // into this toString.
            if (element !== this) {
                sb.append(element)
            } else {
                sb.append("(this Set)")
            }
            i = i + 1
        }
        sb.append('}')
        return sb.toString()
    }

    fun getHashes(): IntArray {
        return hashes
    }

    fun getValues(): Array<Any?> {
        return values
    }
}
