/*
 * Refreshes rows in three list views when selection callbacks fire. onReset sends a range change
 * with payload 2 to every row of all three adapters. onUpdate finds the changed item's column and
 * track in the current selection and notifies only that one row.
 */
package unnamed

class TouchSelectionHandler(
    private val binding: ThreeListBinding,
    var selection: LayoutItem? = null
) : ListenerCallbacks {
    override fun onReset() {
        binding.run {
            firstList.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, 2) }
            secondList.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, 2) }
            thirdList.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, 2) }
        }
    }

    override fun onUpdate(item: ActionType) {
        selection?.let { current ->
            val (column, track) = current.findColumn(item) ?: return
            val recycler = when (column) {
                LayoutItem.Column.LEFT -> binding.firstList
                LayoutItem.Column.MIDDLE -> binding.secondList
                LayoutItem.Column.RIGHT -> binding.thirdList
                LayoutItem.Column.OTHER -> return
            }
            val adapter = recycler.adapter as ToolRowAdapter
            // The row is refreshed with payload 0 only if the item's adapter index equals the
            // track; a missing item gives -1 and nothing happens.
            adapter.items.indexOf(item).takeIf { it >= 0 }?.takeIf { it == track }?.let {
                adapter.notifyItemChanged(it, 0)
            }
        }
    }
}
