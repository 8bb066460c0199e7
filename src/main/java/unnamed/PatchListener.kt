package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Receives a ListSnapshot's new items with the diff from the snapshot's items to them, or null
 * when no diff was computed.
 */
interface PatchListener<T> {
    fun onPatch(source: ListSnapshot<T>, items: List<T>, forwarder: DiffUtil.DiffResult?)
}
