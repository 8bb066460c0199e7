package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File

class ExpandableListAdapter(val owner: LifecycleProvider) :
    ItemAdapterBase() {
    var listener: Listener? = null

    var clickListener: ClickListener? = null

    /**
     * Keys are the full paths of folders currently in the list.
     */
    val expandState = ExpandedState(object : StringProvider2 {
        override fun keys(): Sequence<String> =
            this@ExpandableListAdapter.asSequence().mapNotNull { (it as? Folder)?.getFullPath() }
    })

    val filterState = FocusState()

    init {
        registerBinder(Folder::class.java, ExpandButtonAdapter(this))
        registerBinder(FileRef::class.java, FooterBinder())
        registerBinder(
            TreeItem::class.java, TreeItemAdapter(
                this, CachedSequenceProvider(
                    owner.lifecycleScope
                )
            )
        )
    }

    /**
     * Walks backward so removals never shift rows still to be visited. endIndex marks the
     * exclusive end of a run of non-folder rows. For [F, a, b, F, c]: removeRange(4, 1), then
     * removeRange(1, 2), leaving [F, F].
     */
    fun removeCollapsedChildren() {
        expandState.collapseAll()

        var endIndex = -1
        for (i: Int in indices.reversed()) {
            val item = this[i]
            if (item !is Folder) {
                if (endIndex == -1) {
                    endIndex = i + 1
                }
            } else if (endIndex != -1) {
                removeRange(i + 1, endIndex - i - 1)
                endIndex = -1
            }
        }
        // Removes a run of rows before the first folder.
        if (endIndex != -1) {
            removeRange(0, endIndex)
        }

        notifyChanged("expand_changed")
    }

    fun insertExpandedChildren() {
        expandState.expandAll()

        // Goes backward so inserting children keeps earlier indexes valid. A folder already
        // followed by a TreeItem counts as expanded and is skipped.
        for (i: Int in indices.reversed()) {
            val item = this[i]
            val list = if (itemAt(i + 1) is TreeItem) {
                null
            } else {
                val chapters = (item as? Folder)?.chapters
                notifyItemChanged(i, "expand_changed")
                chapters
            }
            if (list != null && list.isNotEmpty()) {
                insertItems(i + 1, list)
            }
        }
    }

    fun flattenItems(value: FileEntry): List<Any> {
        return when (value) {
            is FileEntry.Failed -> value.errorInfo.build()
            is FileEntry.Loaded -> {
                // Folders not seen before open by default. Known folders reopen when they match
                // the filter, and otherwise keep their stored state.
                for (item in value.items) {
                    val key = item.getFullPath()
                    if (!expandState.state.containsKey(key)) {
                        expandState.setExpanded(key, true)
                    } else if (filterState.matchesAny(item)) {
                        expandState.setExpanded(key, true)
                    }
                }
                TreeSelections.collectExpanded(expandState, value.items)
            }
        }
    }

    val indexOfFilterMatch: Int?
        get() {
            // Null when no focus is set or it is empty.
            return filterState.focusedString?.takeIf { it.isNotEmpty() }?.let { prefix ->
                indexOfFirst { it is TreeItem && it.getPath() == prefix }
            }
        }

    fun getAllExpanded(): Boolean {
        return expandState.getAnyExpanded()
    }

    fun matchesFilter(cc: TreeItem): Boolean {
        return filterState.matchesOpenedName(cc.getPath())
    }

    fun submitItems(folderEntry: FileEntry, callback: Function0<Unit>) {
        submit(
            scope = owner.lifecycleScope,
            list = flattenItems(folderEntry),
            callback = callback
        )
    }

    /**
     * If any folder is open, everything collapses. Otherwise everything expands.
     */
    fun syncExpansion() {
        if (getAllExpanded()) {
            removeCollapsedChildren()
        } else {
            insertExpandedChildren()
        }
    }

    fun setFilterFile(file: File?) {
        filterState.setFocused(file?.getCanonicalPathOf())
    }

    fun setOpenedFile(file: File) {
        val opened = filterState.openedString
        val canonicalPath = file.getCanonicalPathOf()

        // Only the row of the previously opened path and the row of the new one are refreshed, at
        // the first match of each.
        if (opened != canonicalPath) {
            filterState.setOpened(canonicalPath)

            if (isEmpty()) {
                return
            }

            // With nothing opened before, there is no old row to refresh.
            var prefixDone = opened.isNullOrEmpty()
            var matchDone = false

            forEachIndexed { index, item ->
                val itemPath = (item as? TreeItem)?.getPath()

                if (!prefixDone && itemPath == opened) {
                    notifyItemChanged(index, "opened_changed")
                    prefixDone = true
                } else if (!matchDone && itemPath == canonicalPath) {
                    matchDone = true
                    notifyItemChanged(index, "opened_changed")
                }
            }
        }
    }

    override fun onItemClick(
        holder: RecyclerView.ViewHolder,
        view: View,
        pos: Int
    ) {
        super.onItemClick(holder, view, pos)

        val item = itemAt(pos) ?: return
        if (item is Folder) {
            // toggle returns the new state. The children go directly below the folder row.
            val isExpanded = TreeSelections.toggle(expandState, item)

            if (isExpanded) {
                items.addAll(pos + 1, item.chapters)
                notifyRangeInserted(pos + 1, item.chapters.size)
            } else {
                items.removeAll(item.chapters)
                notifyRangeRemoved(pos + 1, item.chapters.size)
            }

            listener?.onGroupExpanded(item)
            notifyItemChanged(pos, "expand_changed")
        } else if (item is TreeItem) {
            listener?.onChildClick(item)
        } else if (item is FileRef) {
            listener?.onFooterClick(item)
        }
    }

    /**
     * Returns true when one of the three row types handles the long click. Other rows are passed
     * to super.
     */
    override fun onItemLongClick(
        holder: RecyclerView.ViewHolder,
        view: View,
        index2: Int
    ): Boolean {
        val item = getOrNull(index2)
        if (item is Folder) {
            clickListener?.onGroupLongClick(item)
        } else if (item is TreeItem) {
            clickListener?.onChildLongClick(item)
        } else if (item is FileRef) {
            clickListener?.onFooterLongClick(item)
        } else return super.onItemLongClick(holder, view, index2)
        return true
    }

    interface ClickListener {
        fun onChildLongClick(chapter: TreeItem)
        fun onFooterLongClick(footer: FileRef)
        fun onGroupLongClick(group: Folder)
    }

    interface Listener {
        fun onGroupViewClick(view: View, group: Folder)
        fun onFooterClick(footer: FileRef)
        fun onChildClick(book: TreeItem)
        fun onGroupExpanded(group: Folder)
    }

    companion object {}
}
