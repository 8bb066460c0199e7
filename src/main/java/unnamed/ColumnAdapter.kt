/*
 * Provides a RecyclerView adapter whose items live in a TrackedList, which also serves as both
 * delegates of the base adapter. patch diffs on the calling thread, while post diffs on
 * Dispatchers.Default inside a UiScope. Both throw IllegalStateException unless a subclass
 * overrides pendingDiff. dispatchUpdates applies a diff only if the list was not changed while the
 * diff was computed, and otherwise replaces all items.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ColumnAdapter<T : Any, VH : RecyclerView.ViewHolder?>(
    collection: Collection<T>? = null,
    val differ: TrackedList<T> = TrackedList()
) : DelegatingListAdapter<T, VH>(differ, differ), DiffTarget<T> {

    open val pendingDiff: DiffItemCallback<T>? = null

    val items: List<T> = differ.items

    init {
        if (collection != null) differ.addAll(collection)
    }

    fun patch(newItems: List<T>, detectMoves: Boolean = false) {
        val differ = this.pendingDiff
        if (differ != null) {
            // An empty new list clears the adapter with no diff.
            if (newItems.isEmpty()) {
                clear()
            } else {
                val updateTask = createUpdate()
                updateTask.calculate(newItems, differ, detectMoves)
                updateTask.dispatchTo(this)
            }
        } else {
            throw IllegalStateException("Required value was null.")
        }
    }

    fun post(
        scope: UiScope,
        updates: List<T>?,
        detectMoves: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        val differ = this.pendingDiff
        if (differ != null) {
            // With nothing shown, items are added directly with no diff, and updates may be null
            // here.
            if (isEmpty()) {
                addAllWithNotify(updates)
                callback?.invoke()
            } else {
                if (updates != null && updates.isNotEmpty()) {
                    val updateTask = createUpdate()
                    scope.launch {
                        // The diff is calculated off the main thread, then dispatched back here
                        withContext(Dispatchers.Default) {
                            updateTask.calculate(updates, differ, detectMoves)
                        }
                        updateTask.dispatchTo(this@ColumnAdapter)
                        callback?.invoke()
                    }
                } else {
                    // A null or empty update list on a non-empty adapter clears it.
                    clear()
                    callback?.invoke()
                }
            }
        } else {
            throw IllegalStateException("Required value was null.")
        }
    }

    /**
     * The snapshot records the list's modCount, which dispatchUpdates later compares.
     */
    fun createUpdate(): DiffTask<T> = this.differ.snapshot()

    override fun dispatchUpdates(
        task: DiffTask<T>,
        latestList: List<T>,
        callback: DiffUtil.DiffResult?
    ) {
        // For example, a snapshot taken at modCount 5 and an add during the background diff that
        // makes it 6 leave the diff positions stale, so the whole list is replaced.
        if (task.modCount() != differ.modCount) {
            replaceItems(latestList)
            return
        }
        if (callback == null) {
            replaceItems(latestList)
            return
        }
        // The items are swapped before notifications go out, so bind calls read the new list.
        differ.replaceItems(latestList)
        callback.dispatchUpdatesTo(this)
    }
}
