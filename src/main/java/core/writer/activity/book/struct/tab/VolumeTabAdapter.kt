/*
 * Pager adapter with one VolumeView page per VolumeItem, also used to label the tabs of a
 * TabLayoutMediator. The adapter is its own diff callback, and it matches items only by fileId.
 * Every page shares one VolumeCallbacks instance, which forwards to the BookStructHost, and one
 * CompositeScrollListener added as an item decoration. A full bind sets up the page, while string
 * payloads refresh just the sorting flag, the query results or the chapter titles.
 */
package core.writer.activity.book.struct.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.BookStructHost
import unnamed.ColumnListAdapter
import unnamed.CompositeScrollListener
import unnamed.DiffItemCallback
import unnamed.FileObserver2
import unnamed.ResourceIds3
import unnamed.TypedViewHolder
import unnamed.VolumeItem
import unnamed.notifyStaticItemChanged

class VolumeTabAdapter(
    private val host: BookStructHost
) : ColumnListAdapter<VolumeItem, TypedViewHolder<VolumeView>>(),
    DiffItemCallback<VolumeItem>, TabLayoutMediator.TabConfigurationStrategy {
    private val self = this
    private val book = host.book()
    val sortingState = CompositeScrollListener()
    /**
     * Lazily created on the first bind and then shared by every page; NONE mode adds no locking,
     * so it must be read from a single thread.
     */
    val callbacks by lazy(LazyThreadSafetyMode.NONE) { VolumeCallbacks() }

    override fun getPendingDiff(): DiffItemCallback<VolumeItem> {
        return self
    }

    override fun areItemsTheSame(left: VolumeItem, right: VolumeItem): Boolean {
        // Identity and contents both compare fileId alone, so the diff never reports a content
        // change for an item it keeps.
        return left.fileId == right.fileId
    }

    override fun areContentsTheSame(left: VolumeItem, right: VolumeItem): Boolean {
        return left.fileId == right.fileId
    }

    override fun onBindItem(
        holder: TypedViewHolder<VolumeView>,
        position: Int,
        item: VolumeItem,
        index: Int
    ) {
        holder.view.apply {
            // Order matters: the page is bound to its item first, then given the current sorting
            // flag, then reloaded.
            bind(callbacks, book, item)
            setSorting(host.isSorting())
            reloadForQuery()
        }
    }

    override fun onBindItemWithPayloads(
        holder: TypedViewHolder<VolumeView>,
        position: Int,
        item: VolumeItem,
        index: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind through the base class. Otherwise each payload
        // is applied in turn: unknown payloads are ignored, and a repeated payload runs again.
        if (payloads.isEmpty()) {
            super.onBindItemWithPayloads(holder, position, item, index, payloads)
            return
        }
        payloads.forEach { payload ->
            when (payload) {
                MANUAL_SORT_CHANGE -> holder.view.setSorting(host.isSorting())
                REFRESH -> holder.view.reloadForQuery()
                REFRESH_CHAPTER_TITLES -> holder.view.notifyItemsChanged()
            }
        }
    }

    override fun createItemViewHolder(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): TypedViewHolder<VolumeView> {
        val view = inflater.inflate(ResourceIds3.volumeView, parent, false) as VolumeView
        // Every page gets the same sortingState object as a decoration, so all pages share its
        // state.
        view.addItemDecoration(sortingState)
        return TypedViewHolder(view)
    }

    companion object {
        private const val MANUAL_SORT_CHANGE = "manual_sort_change"
        private const val REFRESH = "refresh"
        private const val REFRESH_CHAPTER_TITLES = "refresh_chapter_titles"
    }

    /**
     * Forwards each request to the host; data() finds the FileObserver2 among the host's events.
     */
    inner class VolumeCallbacks : VolumeView.Callback {
        override fun onSortChanged(sorting: Boolean, progress: Float?) {
            host.onSortChanged(sorting, progress)
        }

        override fun data(): FileObserver2 {
            return host.events().find(FileObserver2::class.java)
        }

        override fun getLifecycle(): Lifecycle {
            return host.lifecycle
        }

        override fun isSorting(): Boolean {
            return host.isSorting()
        }
    }

    override fun onViewRecycled(holder: TypedViewHolder<VolumeView>) {
        super.onViewRecycled(holder)
        // Empties the page's list once it is recycled, so a reused view starts with no items.
        holder.view.clearItems()
    }

    /**
     * With an index, only that page gets the sorting payload, for example notifySortingChange(2)
     * updates page 2 alone. With null, the payload goes through notifyStaticItemChanged.
     */
    fun notifySortingChange(itemIndex: Int? = null) {
        if (itemIndex != null) {
            notifyItemChanged(itemIndex, MANUAL_SORT_CHANGE)
        } else {
            notifyStaticItemChanged(MANUAL_SORT_CHANGE)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The tab at a position shows the label of the item at that same position.
        tab.text = get(position).label
    }
}
