package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A layout of the book page's books (the page's presenter, ComponentHostBase): the adapter and
 * layout manager it makes when it is entered (onCreateLayout), which it puts on the page's column
 * view, with the page's paddings, when its items come (onDataLoaded), and takes off again when it
 * is left. The page's layout button reaches it as onInitialize; the page's reorder mode is its
 * adapter's sorting.
 */
abstract class BaseListFragment : ComponentHostBase() {
    lateinit var adapter: TrackAdapter
    lateinit var layoutManager: RecyclerView.LayoutManager

    /** The book page whose books this layout shows. */
    val fragment: BookColumnsFragment
        get() = comp

    /** The page's padding at the sides, a dimension resource, or null to leave the paddings. */
    abstract fun getListLayoutRes(): Int?

    /** The page's offset at the top and bottom, a dimension resource, or null to leave the paddings. */
    abstract fun getGridLayoutRes(): Int?

    override val isInterceptingTouch: Boolean
        get() = adapter.isSorting()

    override fun onReady() {
        onInitialize()
    }

    /** The page's layout button: the layout that replaces this one is opened here. */
    open fun onInitialize() {}

    override fun onEnter() {
        onCreateLayout()
    }

    /** Makes the adapter and the layout manager. */
    open fun onCreateLayout() {}

    override fun onResult(data: Any?) {
        onDataLoaded(data)
    }

    /**
     * The layout manager and the adapter go on the page's column view, the page takes the item
     * clicks and drags, and the page's paddings are set when both resources are given.
     */
    open fun onDataLoaded(data: Any?) {
        val columnView = fragment.columnView
        columnView.layoutManager = layoutManager
        columnView.adapter = adapter
        adapter.setClickListener(fragment)
        adapter.setLongClickListener(fragment)
        val sides = getListLayoutRes() ?: return
        val offset = getGridLayoutRes() ?: return
        val resources = columnView.context.resources
        fragment.setHorizontalPadding(resources.getDimensionPixelSize(sides))
        fragment.setVerticalOffset(resources.getDimensionPixelSize(offset))
        fragment.updateRect()
    }

    /** Undoes onDataLoaded: the reorder mode ends and the column view is emptied. */
    override fun onExit() {
        super.onExit()
        if (adapter.isSorting()) {
            adapter.setSorting(false)
        }
        adapter.setClickListener(null)
        adapter.setLongClickListener(null)
        fragment.columnView.adapter = null
        fragment.columnView.layoutManager = null
    }

    override fun setInitialItems(items: List<FileRef>) {
        adapter.updateItems(items)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        adapter.setSorting(visible)
    }

    override fun getItemAt(position: Int): FileRef? {
        // Null when the position holds no book.
        return adapter.items.getOrNull(position) as? FileRef
    }
}
