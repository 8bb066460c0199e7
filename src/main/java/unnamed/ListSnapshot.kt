package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * A TrackedList's items and modCount at one moment. submit diffs a new list against these items
 * (it may run off the main thread); applyTo hands the new list and the diff to the adapter, which
 * drops the diff when the list changed since the snapshot.
 */
class ListSnapshot<T>(val items: List<T>, val modCount: Int) {
    private var newItems: List<T> = items
    private var result: DiffUtil.DiffResult? = null

    fun submit(newItems: List<T>, callback: DiffCallback<T>, detectMoves: Boolean) {
        val oldItems = items
        result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size

            override fun getNewListSize(): Int = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                callback.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                callback.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
                callback.getChangePayload(oldItems[oldItemPosition], newItems[newItemPosition])
        }, detectMoves)
        this.newItems = newItems
    }

    /** Without a submit before it, the adapter gets no diff and takes the items whole. */
    fun applyTo(adapter: PatchListener<T>) {
        adapter.onPatch(this, newItems, result)
    }
}
