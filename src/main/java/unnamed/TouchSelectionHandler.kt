package unnamed

class TouchSelectionHandler(
    private val binding: TabsBinding2,
    var selection: LayoutItem? = null
) : ListenerCallbacks {
    override fun onReset() {
        binding.run {
            leftRecycler.adapter?.notifyAllItemsChanged(2)
            middleRecycler.adapter?.notifyAllItemsChanged(2)
            rightRecycler.adapter?.notifyAllItemsChanged(2)
        }
    }

    override fun onUpdate(item: TabItem) {
        selection?.let { current ->
            val (column, track) = current.findColumn(item) ?: return
            val recycler = when (column) {
                LayoutItem.Column.LEFT -> binding.leftRecycler
                LayoutItem.Column.MIDDLE -> binding.middleRecycler
                LayoutItem.Column.RIGHT -> binding.rightRecycler
            }
            val adapter = recycler.adapter as SelectableAdapter2
            // Selects only when the adapter position equals the track the layout reports. A
            // missing item (-1) or a mismatch is ignored.
            adapter.indexOf(item).takeIf { it >= 0 }?.takeIf { it == track }?.let {
                adapter.selectItem(it, 0)
            }
        }
    }
}
