/*
 * Keeps a flat RecyclerView list of Folder rows, each optionally followed by its chapters as
 * FileEntry4 rows, plus FileRef footer rows, in step with the expand state of each path.
 * expandState reads folder paths straight from the current items, and filterState holds the
 * focused and opened canonical paths. submitItems flattens a FileEntry2 into rows and posts it.
 * Clicks and the bulk expand and collapse methods then edit rows in place right after each folder.
 * They use the payloads "expand_changed" and "opened_changed" so that bound views can update
 * partially.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import java.io.File

class ExpandableListAdapter(val owner: LifecycleOwner) :
    MultiTypeAdapter() {
    var listener: Listener? = null

    var clickListener: ClickListener? = null

    val expandState = ExpandedState(object : StringProvider2 {
        override fun getStringFlow(): TypedIterable<String> = object : TypedIterable<String> {
            override fun iterator(): Iterator<String> =
                this@ExpandableListAdapter.items.asSequence().mapNotNull { (it as? Folder)?.getFullPath() }.iterator()
        }
    })

    val filterState = FocusState()

    init {
        register(Folder::class.java, ExpandButtonAdapter(this))
        register(FileRef::class.java, FooterBinder())
        register(
            FileEntry4::class.java, TreeItemAdapter(
                this, CachedSequenceProvider(
                    owner.lifecycleScope
                )
            )
        )
    }

    /**
     * Walks backwards with endIndex marking one past the current run of non-Folder rows, and
     * deletes that run on reaching the Folder above it. removeRange takes a start and a count. For
     * example, [F, c, c, F, c] loses index 4 at i=3 (count 5-3-1=1), then indices 1 and 2 at i=0
     * (count 3-0-1=2).
     */
    fun removeCollapsedChildren() {
        expandState.collapseAll()

        var endIndex = -1
        for (i: Int in items.indices.reversed()) {
            val item = get(i)
            if (item !is Folder) {
                if (endIndex == -1) {
                    endIndex = i + 1
                }
            } else if (endIndex != -1) {
                removeRange(i + 1, endIndex - i - 1)
                endIndex = -1
            }
        }
        // A run before the first Folder has no group above it, so it is cleared from index 0.
        if (endIndex != -1) {
            removeRange(0, endIndex)
        }

        notifyItemRangeChanged(0, itemCount, "expand_changed")
    }

    fun insertExpandedChildren() {
        expandState.expandAll()

        // Backwards, so inserting after row i never shifts rows still to visit. A row already
        // followed by a FileEntry4 counts as expanded and is skipped.
        for (i: Int in items.indices.reversed()) {
            val item = get(i)
            val list = if (items.getOrNull(i + 1) is FileEntry4) {
                null
            } else {
                val chapters = (item as? Folder)?.chapters
                notifyItemChanged(i, "expand_changed")
                chapters
            }
            if (list != null && list.isNotEmpty()) {
                addAllAt(i + 1, list)
            }
        }
    }

    fun flattenItems(value: FileEntry2): List<Any> {
        return when (value) {
            is FileEntry2.Failed -> value.builder.flatten()
            is FileEntry2.Loaded -> {
                // A path seen for the first time defaults to expanded. A known path keeps its
                // stored state unless filterState matches the item, which forces it open.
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
            // This is null when no non-empty focused path is set, and -1 when no child row has
            // that canonical path.
            return filterState.focused?.takeIf { it.isNotEmpty() }?.let { prefix ->
                items.indexOfFirst { it is FileEntry4 && FileUtils.getCanonicalPathOf(it.file) == prefix }
            }
        }

    fun getAllExpanded(): Boolean {
        return expandState.isAnyExpanded()
    }

    fun matchesFilter(cc: FileEntry4): Boolean {
        return filterState.matchesOpenedName(FileUtils.getCanonicalPathOf(cc.file))
    }

    fun submitItems(folderEntry: FileEntry2, callback: Function0<Unit>) {
        post(
            scope = owner.lifecycleScope,
            items = flattenItems(folderEntry),
            onCommitted = callback
        )
    }

    fun syncExpansion() {
        // Acts as a toggle for the whole list: if any group is expanded, everything collapses;
        // otherwise everything expands.
        if (getAllExpanded()) {
            removeCollapsedChildren()
        } else {
            insertExpandedChildren()
        }
    }

    fun setFilterFile(file: File?) {
        filterState.focused = file?.let { FileUtils.getCanonicalPathOf(it) }
    }

    fun setOpenedFile(file: File) {
        val opened = filterState.opened
        val canonicalPath = FileUtils.getCanonicalPathOf(file)

        if (opened != canonicalPath) {
            filterState.opened = canonicalPath

            if (isEmpty()) {
                return
            }

            // Only the row with the previous opened path and the row with the new one are rebound,
            // each at most once. When there was no previous path, only the new row is refreshed.
            var prefixDone = opened.isNullOrEmpty()
            var matchDone = false

            items.forEachIndexed { index, item ->
                val itemPath = (item as? FileEntry4)?.let { FileUtils.getCanonicalPathOf(it.file) }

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

        val item = items.getOrNull(pos) ?: return
        if (item is Folder) {
            // toggle returns the new state. The rows after the folder must be exactly its
            // chapters, because collapsing removes chapters.size rows starting at pos + 1.
            val isExpanded = TreeSelections.toggle(expandState, item)

            if (isExpanded) {
                addAllAt(pos + 1, item.chapters)
            } else {
                removeRange(pos + 1, item.chapters.size)
            }

            listener?.onGroupExpanded(item)
            notifyItemChanged(pos, "expand_changed")
        } else if (item is FileEntry4) {
            listener?.onChildClick(item)
        } else if (item is FileRef) {
            listener?.onFooterClick(item)
        }
    }

    override fun onItemLongClick(
        holder: RecyclerView.ViewHolder,
        view: View,
        index2: Int
    ): Boolean {
        // Returns true for the three known row types even when clickListener is null; any other
        // row falls back to super.
        val item = items.getOrNull(index2)
        if (item is Folder) {
            clickListener?.onGroupLongClick(item)
        } else if (item is FileEntry4) {
            clickListener?.onChildLongClick(item)
        } else if (item is FileRef) {
            clickListener?.onFooterLongClick(item)
        } else return super.onItemLongClick(holder, view, index2)
        return true
    }

    interface ClickListener {
        fun onChildLongClick(chapter: FileEntry4)
        fun onFooterLongClick(footer: FileRef)
        fun onGroupLongClick(group: Folder)
    }

    interface Listener {
        fun onGroupViewClick(view: View, group: Folder)
        fun onFooterClick(footer: FileRef)
        fun onChildClick(book: FileEntry4)
        fun onGroupExpanded(group: Folder)
    }

    companion object {}
}
