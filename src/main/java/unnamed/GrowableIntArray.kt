/*
 * Appends ints to a backing array that grows on demand; size marks the used prefix, which
 * toIntArray copies out.
 */
package unnamed

class GrowableIntArray(private var data: IntArray) : ResizableBuffer() {
    override var size: Int

    init {
        size = storageSize(data)
        setSize(10)
    }

    fun add(value: Int) {
        ensureCapacity()
        storageSet(data, size++, value)
    }

    override val array: Any
        get() = boxStorage(toIntArray())

    fun toIntArray(): IntArray {
        return checkStorage(data.copyOf(newSize = size))
    }

    override fun setSize(minSize: Int) {
        if (storageSize(data) < minSize) {
            // The new length is the larger of minSize and twice the old length, e.g. 4 and 5 give
            // 8.
            data = checkStorage(
                data.copyOf(
                    maxInt(
                        minSize, storageSize(data) shl 1
                    )
                )
            )
        }
    }
}
