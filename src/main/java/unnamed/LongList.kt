/*
 * Holds ULong values in data with every initial entry counted, so count starts at the array's
 * length; getArray returns a copy trimmed to count.
 */
package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
internal class LongList(
    internal var data: ULongArray
) : ResizableBuffer() {
    internal var count = data.size

    init {
        setSize(10)
    }

    override fun size(): Int = count

    internal fun add(v: ULong) {
        setSize()
        val size = size()
        count = size + 1
        data[size] = v
    }

    internal fun getManyLongsInternal(): ULongArray {
        return data.copyOf(size())
    }

    override fun getArray(): Any {
        return getManyLongsInternal()
    }

    override fun setSize(size: Int) {
        if (data.size < size) {
            // Grows to at least double: length 4 asked for 10 becomes 10, length 8 asked for 10
            // becomes 16.
            val newData = data.copyOf(maxOf(size, data.size shl 1))
            data = newData
        }
    }
}
