/*
 * Adapter for one volume's chapter list: items of type ItemPresenter are bound by a
 * ChapterItemDelegate, and touch, drag and recycle events are routed through the host callback and
 * the matching delegate. A SwipeSelectHelper built on this adapter is attached when the adapter
 * joins a RecyclerView, and it is told when holders leave the window. While the host reports
 * sorting, clicks and long clicks are held back from the base handlers.
 */
package core.writer.activity.book.struct.tab

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import unnamed.DelegatingListAdapter
import unnamed.DragSortSupport
import unnamed.ItemAdapterBase
import unnamed.ItemPresenter
import unnamed.LifecycleScopes
import unnamed.ListUpdateScope
import unnamed.SwipeSelectHelper
import unnamed.ViewHolderChangeListener
import unnamed.notifyStaticItemChanged

class VolumeListAdapter(
    val volumeViewHost: VolumeView.Callback
) : ItemAdapterBase(), DragSortSupport {
    /**
     * Built with this adapter, attached in onAttachedToRecyclerView, and given each detached
     * holder in onViewDetachedFromWindow.
     */
    override val touchHelper: SwipeSelectHelper = SwipeSelectHelper(this)

    init {
        // ItemPresenter items are bound by ChapterItemDelegate, which gets this adapter and a
        // scope looked up from the host callback.
        this.addDelegate(
            ItemPresenter::class.java,
            ChapterItemDelegate(
                this,
                LifecycleScopes.scopeOf(volumeViewHost)
            )
        )
    }

    companion object {

    }

    /**
     * Collects the file of every ItemPresenter item in list order and skips any other item kind,
     * so an empty or item-free list gives an empty result.
     */
    fun getFiles(): List<File> {
        val items = this.items
        val result = ArrayList<File>()
        items.forEach { item ->
            if (item is ItemPresenter) {
                result += item.file
            }
        }
        return result
    }

    fun submitVolumes(scope: ListUpdateScope, data: List<ItemPresenter>?, callback: Function0<Unit>?) {
        // The third parameter keeps its default value
        this.submitItems(scope, data, callback = callback)
    }

    override fun getAdapterForBinding(): DelegatingListAdapter<*, *> = this

    override fun onItemClick(holder: RecyclerView.ViewHolder, view: View, position: Int) {
        if (volumeViewHost.isSorting()) return
        // While the host reports sorting, a tap returns early and never reaches the base click
        // handling.
        super.onItemClick(holder, view, position)
    }

    override fun onItemLongClick(holder: RecyclerView.ViewHolder, view: View, position: Int): Boolean {
        // Returning true marks the long press as consumed during sorting, so the base long-click
        // handling does not run.
        if (volumeViewHost.isSorting()) return true
        return super.onItemLongClick(holder, view, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        touchHelper.attachToRecyclerView(recyclerView)
    }

    fun notifyRefreshTitle() {
        notifyStaticItemChanged("refresh_title")
    }

    fun notifySortingChanged() {
        notifyStaticItemChanged("sorting_changed")
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clears the helper's active state for a holder that is leaving the window.
        touchHelper.unsetActive(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val binders = this.delegates
        val bindPosition = holder.itemViewType
        // The holder's view type is the key for finding its delegate, and only delegates that
        // implement ViewHolderChangeListener are told; recycling always reports false.
        val binder = binders.delegateFor(bindPosition)
        if (binder !is ViewHolderChangeListener) return
        binder.onViewHolderChanged(holder, false)
    }

    override fun onItemDragged(holder: RecyclerView.ViewHolder, active: Boolean) {
        val binders = this.delegates
        val bindPosition = holder.itemViewType
        // Uses the same lookup as onViewRecycled, but passes the drag state through, so a delegate
        // sees true when a drag starts and false when it ends.
        val binder = binders.delegateFor(bindPosition)
        if (binder !is ViewHolderChangeListener) return
        binder.onViewHolderChanged(holder, active)
    }
}
