/*
 * Shows folders and their chapters in one flat RecyclerView list, where each expanded Folder row
 * is followed directly by its FileEntry4 rows. Expansion state lives in selection, keyed by folder
 * full path, and expandAll, collapseAll, expandGroup and applySelection keep the rows in step with
 * it. In reorder modes the swipe/drag helper drives onDragStateChanged. Starting a drag expands or
 * collapses every group, and dropping a chapter at a new position moves its file into the group
 * above and saves that group's order. Clicks and long clicks are ignored or consumed while a drag
 * or reorder mode is active.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope

/**
 * Rows are a flat list: each Folder row is followed directly by its chapter rows (FileEntry4) while
 * it is expanded.
 */
class ExpandableAdapter(
    private val host: FileBrowserFragment
) : MultiTypeAdapter(), SwipeTouchCallbacks {

    companion object;

    /**
     * Drag/swipe helper; it is bound to the RecyclerView in onAttachedToRecyclerView and handed
     * out by getDragHelper.
     */
    val helper = SwipeSelectHelper(this)

    var listener: OnItemActionListener? = null
    /**
     * Stays null until the first drag event, then records whether a row is being dragged;
     * onItemClick checks it to ignore taps during a drag.
     */
    var dragging: Boolean? = null
        private set

    /**
     * Expansion state keyed by Folder full path; the supplied iterable yields the paths of the
     * Folder rows currently in the adapter, skipping chapter rows.
     */
    val selection = ExpandedState(object : StringProvider2 {
        override fun getStringFlow(): TypedIterable<String> = object : TypedIterable<String> {
            override fun iterator(): Iterator<String> =
                this@ExpandableAdapter.iterator().asSequence().mapNotNull { (it as? Folder)?.getFullPath() }.iterator()
        }
    })

    /**
     * NONE allows normal clicks; CHAPTERS and VOLUMES enable dragging of chapter or group rows
     * respectively.
     */
    var mode = FilterMode.NONE

    private val groupHelper = VolumeChapterAdapter(this)
    private val childHelper = ChapterListAdapter(host, this)

    init {
        register(Folder::class.java, groupHelper)
        register(FileEntry4::class.java, childHelper)
    }

    /**
     * Adapter position where the current drag started, compared on release to tell whether the row
     * actually moved.
     */
    private var lastPosition = -1

    fun getDragHelper() = helper

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        helper.attachToRecyclerView(recyclerView)
    }

    fun collapseAll() {
        selection.collapseAll()

        // Removes every run of child rows, walking back from the end.
        var endIndex = -1
        // Walks backward so removals never shift the indices still to be visited. endIndex marks
        // one past the last child in the current run. Example: rows [F0, c1, c2, F3, c4]: at F3 it
        // removes 1 row from 4, at F0 it removes 2 rows from 1.
        for (i in (size() - 1) downTo 0) {
            when (val item = get(i)) {
                is Folder -> {
                    if (endIndex != -1) {
                        val startIndex = i
                        removeRange(startIndex + 1, endIndex - startIndex - 1)
                        endIndex = -1
                    }
                }
                else -> if (endIndex == -1) endIndex = i + 1
            }
        }
        // Chapter rows before the first Folder have no group above them, so they are removed from
        // index 0.
        if (endIndex != -1) removeRange(0, endIndex)

        size()
        // The payload lets group binders redraw just their expand indicator.
        notifyItemRangeChanged(0, itemCount, "expand_changed")
    }

    fun expandAll() {
        selection.expandAll()

        // Iterates from the end so rows inserted after i do not shift any index still to be
        // processed.
        for (i in (0 until size()).reversed()) {
            val item = get(i)
            // A group counts as already expanded when the next row is a chapter, which avoids
            // inserting its chapters twice.
            val alreadyExpanded = (if (i + 1 < size()) get(i + 1) else null) is FileEntry4
            val items = when {
                alreadyExpanded -> null
                item is Folder -> item.getChapters()
                else -> null
            }
            if (!alreadyExpanded) {
                notifyItemChanged(i, "expand_changed")
            }
            if (!items.isNullOrEmpty()) {
                addAllAt(i + 1, items)
            }
        }

        size()
    }

    /**
     * Returns the nearest Folder above childIndex together with its index, or null when no Folder
     * precedes it.
     */
    fun findParentGroup(childIndex: Int): Pair2<Folder, Int>? {
        for (i in (childIndex - 1) downTo 0) {
            val group = get(i) as? Folder ?: continue
            return Pair2(group, i)
        }
        return null
    }

    /**
     * Moves the dropped chapter into the group above it and stores the new order of that group's files.
     */
    fun moveFileIntoGroup(insertIndex: Int) {
        // Only a chapter row can be moved; anything else, including an out-of-range index, just
        // reloads the list.
        val child = (if (insertIndex < size()) get(insertIndex) else null) as? FileEntry4
        // newGroup is the folder the chapter currently belongs to, while parentGroup below is the
        // folder it was dropped under.
        val newGroup = child?.getFolder()
        if (child == null || newGroup == null) {
            host.refresh()
            return
        }

        val parentEntry = findParentGroup(insertIndex)
        val parentGroup = parentEntry?.first
        val groupStartIndex = parentEntry?.second
        if (parentGroup == null ||
            groupStartIndex == null ||
            groupStartIndex >= insertIndex) {
            host.refresh()
            return
        }

        var file = child.getFile()
        // Across folders, the file is extracted into the target folder's directory, and the first
        // extracted file replaces the original in the new order.
        if (!FileUtils.isSameFile(parentGroup.getDir(), newGroup.getDir())) {
            val movedFile = FileWriterFactory.instance
                .openSplitArchive(file)
                .extractTo(parentGroup.getDir())
                .firstOrNull()
            if (movedFile == null || !movedFile.isFile) {
                host.refresh()
                return
            }
            file = movedFile
        }

        // Position within the group. Example: group row at 4 and drop at 7 gives index 2.
        val index = insertIndex - groupStartIndex - 1
        // Index equal to the size is allowed and appends the file; anything larger aborts.
        if (parentGroup.getChapters().size < index) {
            host.refresh()
            return
        }

        // The dropped chapter is removed first, so it is not counted twice when its file is
        // reinserted.
        val allTxtFiles = parentGroup.getChapters()
            .filter { item -> item != child }
            .map(FileEntry4::getFile)
            .toMutableList()
        allTxtFiles.add(index, file)

        MmkvConfigStore.getStaticValue().preferences.moveTo(
            parentGroup.getDir(),
            allTxtFiles.iterator()
        )
        // Every path through this method ends in host.refresh(), so the list is always reloaded
        // from storage.
        host.refresh()
    }

    fun onDragCleared(target: RecyclerView.ViewHolder) {
        dragging = false
        listener?.onDragStateChanged(false)

        // Only binders that implement ViewHolderChangeListener are told the drag ended.
        val handler = binderRegistry.getEntrySafe(target.itemViewType)
        val callback = handler as? ViewHolderChangeListener ?: return
        callback.onViewHolderChanged(target, false)
    }

    fun onDragStateChanged(target: RecyclerView.ViewHolder, dragging: Boolean) {
        this.dragging = dragging
        listener?.onDragStateChanged(dragging)

        val viewType = target.itemViewType
        // Dragging a chapter expands every group so it can land in any of them; dragging a group
        // collapses all so groups sit next to each other.
        if (dragging) {
            if (viewType == childHelper.viewType) {
                expandAll()
            } else if (viewType == groupHelper.viewType) {
                collapseAll()
            }
        }

        val startPosition = ViewTagHelpers.getPosition(target)
        if (startPosition == null) return
        // The start position is recorded on pickup and compared with the position at release.
        if (dragging) lastPosition = startPosition

        val handler = binderRegistry.getEntrySafe(viewType)
        // The drop handling below runs only when the row's binder implements
        // ViewHolderChangeListener.
        val callback = handler as? ViewHolderChangeListener ?: return
        callback.onViewHolderChanged(target, dragging)

        // A release at the same position is not a move, so nothing is saved.
        if (dragging || lastPosition == startPosition) return
        when (target.itemViewType) {
            childHelper.viewType -> moveFileIntoGroup(startPosition)
            groupHelper.viewType -> host.shareFiles()
        }
    }

    fun toggleExpansion() = if (selection.isAnyExpanded()) collapseAll() else expandAll()

    /**
     * Folders not seen before default to expanded; paths already in the state keep their saved
     * value. The flat list puts each folder before its chapters when expanded.
     */
    fun applySelection(scope: CoroutineScope, items: BookResult) {
        items.items.forEach {
            if (!selection.state.containsKey(it.getFullPath())) {
                selection.setExpanded(it.getFullPath(), true)
            }
        }
        val filteredItems = items.items.flatMap { listOf(it) + if (selection.isExpanded(it.getFullPath())) it.getChapters() else emptyList() }
        post(scope, filteredItems)
    }

    fun expandGroup(child: Folder, position: Int) {
        if (selection.isExpanded(child.getFullPath())) {
            // Reads the state before flipping it: an expanded group loses as many following rows
            // as it has chapters, and a collapsed one gets them inserted.
            removeRange(position + 1, child.getChapters().size)
        } else {
            addAllAt(position + 1, child.getChapters())
        }
        selection.setExpanded(child.getFullPath(), !selection.isExpanded(child.getFullPath()))
        listener?.onGroupExpanded(child)
        notifyItemChanged(position, "expand_changed")
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, view: View, position: Int) {
        if (dragging == true) return
        // Taps do nothing while a reorder mode is active.
        if (mode != FilterMode.NONE) return

        super.onItemClick(holder, view, position)
        val item = (if (position < size()) get(position) else null) ?: return
        when (item) {
            is Folder -> {
                expandGroup(item, position)
            }

            is FileEntry4 -> {
                listener?.onChildClick(item)
            }
        }
    }

    override fun onViewHolderSelected(viewHolder: RecyclerView.ViewHolder, isCurrentlyActive: Boolean) = onDragStateChanged(viewHolder, isCurrentlyActive)

    override fun onViewDetached(viewHolder: RecyclerView.ViewHolder) = onDragCleared(viewHolder)

    /** Chapters move in chapter reorder mode, groups in volume reorder mode. */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (mode == (if (viewHolder.itemViewType == childHelper.viewType) FilterMode.CHAPTERS else FilterMode.VOLUMES)) super.getMovementFlags(recyclerView, viewHolder) else 0

    override fun canDropAt(rv: RecyclerView, sel: Int, target: Int) = setRange(sel, target)

    override fun canDropOver(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (mode == FilterMode.NONE) return false
        val targetPos = ViewTagHelpers.getPosition(target) ?: return false
        return when (source.itemViewType) {
            childHelper.viewType -> {
                // A chapter may go anywhere except over the group row at position 0, which would
                // leave it with no group above it.
                target.itemViewType != groupHelper.viewType || targetPos != 0
            }

            groupHelper.viewType -> {
                target.itemViewType == groupHelper.viewType
            }

            else -> false
        }
    }

    override fun onItemLongClick(holder: RecyclerView.ViewHolder, view: View, position: Int): Boolean {
        // Consumes long clicks in reorder modes so the default long-click action does not run.
        if (mode != FilterMode.NONE) return true
        return super.onItemLongClick(holder, view, position)
    }

    override fun getAdapter() = this

    interface OnItemActionListener {
        fun onGroupAction(view: View, group: Folder)
        fun onChildClick(child: FileEntry4)
        fun onGroupExpanded(group: Folder)
        /**
         * Default no-op, so implementers only override it when they need drag notifications.
         */
        fun onDragStateChanged(dragging: Boolean) = Unit
    }
}
