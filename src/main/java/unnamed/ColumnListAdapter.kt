/*
 * Base RecyclerView adapter whose rows live in a TrackedList that also backs the delegating parent
 * adapter; contents are replaced by diffing against the new list. patch computes the diff and
 * applies it on the calling thread. post computes the diff on Dispatchers.Default inside a
 * coroutine, then applies it back in the scope's context. onPatch receives a snapshot with its
 * items and diff result, and dispatches the diff only when the list is unchanged since that
 * snapshot.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ColumnListAdapter<T, VH: RecyclerView.ViewHolder>(
    initialItems: Collection<T>? = null,
    val manager: TrackedList<T> = TrackedList()
) : DelegatingListAdapter<T, VH>(manager, manager, NotifyingCollection(manager, manager)), PatchListener<T> {

    /** Kotlin's default-argument form for Java subclasses: bit 1 leaves out the items, bit 2 the list. */
    constructor(initialItems: Collection<T>?, manager: TrackedList<T>?, mask: Int, marker: Any?) : this(
        if ((mask and 1) != 0) null else initialItems,
        if ((mask and 2) != 0 || manager == null) TrackedList() else manager
    )

    val items: List<T> = manager.items
    val updater: ListSnapshot<T> get() = manager.snapshot()

    init {
        if (initialItems != null) {
            manager.addAll(initialItems)
        }
    }

    private var diffCallback: DiffCallback<T>? = null

    /** The diff rules; a Java subclass may override the getter, so it is no Kotlin property. */
    open fun getCallback(): DiffCallback<T>? = diffCallback

    fun setCallback(callback: DiffCallback<T>?) {
        diffCallback = callback
    }

    fun patch(
        items: List<T>,
        detectMoves: Boolean = false
    ) {
        // Diff rules must have been set through setCallback or an overriding getCallback, or
        // checkNotNull throws IllegalStateException.
        val callback = checkNotNull(getCallback())
        if (items.isEmpty()) {
            clear()
            return
        }
        val updater = updater
        updater.submit(items, callback, detectMoves)
        updater.applyTo(adapter = this)
    }

    fun post(
        scope: CoroutineScope,
        items: List<T>?,
        detectMoves: Boolean = false,
        onCommitted: (() -> Unit)? = null
    ) {
        val callback = checkNotNull(getCallback())
        // An empty adapter takes the items directly with no diff, and a null or empty new list
        // just clears; in both cases onCommitted runs at once rather than inside a coroutine.
        if (isEmpty()) {
            setItems(items)
            onCommitted?.invoke()
            return
        }
        if (items.isNullOrEmpty()) {
            clear()
            onCommitted?.invoke()
            return
        }
        // The snapshot is taken before launching, so the background diff runs against the contents
        // as they were at call time.
        val updater = updater
        scope.launch {
            withContext(Dispatchers.Default) {
                updater.submit(items, callback, detectMoves)
            }
            updater.applyTo(adapter = this@ColumnListAdapter)
            onCommitted?.invoke()
        }
    }

    override fun onPatch(
        source: ListSnapshot<T>,
        items: List<T>,
        forwarder: DiffUtil.DiffResult?
    ) {
        // A differing modCount means the list changed after the snapshot was taken, so the diff is
        // stale and is not dispatched; removeAll2 handles the items instead.
        if (source.modCount != manager.modCount) {
            removeAll2(items)
            return
        }
        if (forwarder == null) {
            removeAll2(items)
            return
        }
        manager.removeAll(items)
        forwarder.dispatchUpdatesTo(this)
    }
}
