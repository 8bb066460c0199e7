/*
 * Keeps a selection holder beside a column adapter and routes selection queries, binding and
 * clicks through it. The holder starts in the NONE mode and is replaced as a whole when the mode
 * changes. The old holder is reset, a new one comes from the mode, and every row is rebound. Each
 * bind hands the subclass the data position, the current mode and that row's selected flag. Clicks
 * reach the holder before the base handler, and long clicks stop at the holder when it consumes
 * them.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SelectableAdapter<T, VH : RecyclerView.ViewHolder>(items: Collection<T>? = null) : ColumnAdapter<T, VH>(items) {
    private var selection: ModeAdapterHolder<T> = GenericWrapper<T>().apply { setMode(ChoiceMode.NONE) }
    val selectedItems: List<T> get() = selection.getItems()
    val selectedCount: Int get() = selection.count

    fun isSelected(index: Int): Boolean {
        return selection.shouldSkip(index)
    }

    fun selectAll() {
        for (i in 0 until getItemCount()) {
            setSelected(i, true)
        }
    }

    fun toggleAll() {
        for (i in 0 until getItemCount()) {
            // Each index is read before it is written, so every row flips relative to its own
            // previous state.
            setSelected(i, !isSelected(i))
        }
    }

    fun setSelected(index: Int, selected: Boolean) {
        selection.setItemSelected(index, selected)
    }

    fun setSelectionMode(mode: ChoiceMode) {
        // Setting the mode already in use keeps the current selection and skips the rebind.
        if (selection.mode == mode) return
        selection.onReset()
        selection = mode.createHolder(this)
        notifyDataSetChanged()
    }

    abstract fun bindItem(holder: VH, position: Int, mode: ChoiceMode, selected: Boolean)

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
        // The subclass gets the data position, while the selected flag is looked up by adapter
        // position.
        bindItem(holder, toDataPosition(position), selection.mode, selection.shouldSkip(position))
    }

    override fun onItemClick(holder: VH, view: View, position: Int) {
        selection.onIndexChanged(position)
        super.onItemClick(holder, view, position)
    }

    override fun onItemLongClick(holder: VH, view: View, position: Int): Boolean {
        // The base long-click handler runs only when the holder does not consume the position.
        return if (selection.consumeSelection(position)) true else super.onItemLongClick(holder, view, position)
    }

    companion object
}
