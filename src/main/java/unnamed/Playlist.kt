/*
 * Wraps a non-empty list with a cursor that advances but never passes the last item.
 */
package unnamed

internal data class Playlist<T>(val list: List<T>, var index: Int = 0) {
    private val size = list.size
    
    init {
        require(list.isNotEmpty())
    }

    fun current(): T = list[index]

    fun moveNext(): Boolean =
        if (index < size - 1) {
            index++
            true
        } else {
            false
        }
}
