/*
 * Backs items with a CopyOnWriteArrayList when concurrent is true, else an ArrayList; addItem goes
 * through getItems, so overriding getItems redirects adds.
 */
package unnamed

open class SafeList<T>(concurrent: Boolean = false) {
    private val list: MutableList<T> = if (concurrent) java.util.concurrent.CopyOnWriteArrayList() else java.util.ArrayList()

    open fun addItem(element: T): Boolean {
        return getItems().add(element)
    }

    open fun getItems(): MutableList<T> {
        return list
    }

    companion object
}
