/*
 * Keeps a current value and a stack of earlier ones: push moves the old current onto the stack,
 * and undo pops the top back into current. Pushing a value that is already stacked cuts the stack
 * back to before it.
 */
package unnamed

class BoundedHistory<T>(
    private val capacity: Int = 0,
) {

    private val itemList = mutableListOf<T>()

    val items: List<T>
        get() = itemList

    var current: T? = null

    var enabled: Boolean = false

    var listener: Listener<T>? = null

    fun push(value: T) {
        val current = current
        // An equal value changes nothing, and the listener is re-notified only when enabled is
        // true.
        if (current != null && isSame(current, value)) {
            if (enabled) {
                listener?.onChanged(current)
            }
            return
        }

        if (capacity == 1) addItem(current)
        else truncateTo(
            current = current,
            item = value,
        )

        this.current = value
        listener?.onChanged(value)
    }

    fun addItem(item: T?) {
        if (item == null) return
        itemList.add(item)
    }

    fun clear() {
        current = null
        itemList.clear()
    }

    fun undo(): Boolean {
        if (itemList.isEmpty()) return false
        val item = itemList.removeAt(itemList.lastIndex)
        current = item
        listener?.onChanged(item)
        return true
    }

    fun isSame(a: T, b: T): Boolean = a == b

    fun truncateTo(
        current: T?,
        item: T,
    ) {
        // With list [A, B, C] and item B, iof is 1 and the loop leaves [A]; the old current is
        // then dropped, not stacked.
        val iof = itemList.indexOfLast { isSame(it, item) }
        if (iof >= 0) {
            while (itemList.size > iof) {
                itemList.removeAt(itemList.lastIndex)
            }
        } else {
            current ?: return
            itemList.add(current)
        }
    }

    interface Listener<T> {
        fun onChanged(value: T)
    }

    companion object
}
