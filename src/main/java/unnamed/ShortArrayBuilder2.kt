/*
 * Collects UShort values in a growable array; size counts only filled slots, and toShortArray
 * copies out just those.
 */
package unnamed

internal class ShortArrayBuilder2(var elements: UShortArray) : ResizableBuffer() {
    private var _size = elements.size

    init {
        setSize(10)
    }

    override val size: Int
        get() = _size

    fun add(element: UShort) {
        setSize()
        val index = size
        _size = size + 1
        elements[index] = element
    }

    override fun getArray(): Any = this.toShortArray()

    /**
     * Grows to the larger of newSize and double the current capacity: with capacity 8, setSize(10)
     * gives 16.
     */
    override fun setSize(newSize: Int) {
        if (elements.size < newSize) {
            elements = elements.copyOf(
                newSize.coerceAtLeast(elements.size * 2)
            )
        }
    }

    fun toShortArray(): UShortArray = elements.copyOf(size)
}
