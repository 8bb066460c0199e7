/*
 * Adapter for a book's chapter rows: it creates full-width main-style rows, binds each chapter's
 * icon, details and opened marker, and puts preview text in the subtitle. The item key selector
 * serves as differ, while the adapter itself is the selector, mapping items to text through apply
 * and taking results back through put. Bound text is kept on the item so later binds can reuse it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class TreeItemAdapter(
        private val resolver: ExpandableListAdapter,
        private val itemKeySelector: AsyncCache<FileEntry4, CharSequence>)
    : BaseListAdapter<FileEntry4, CharSequence, ItemHolder<View, RowView>>(),
        StringCodec<FileEntry4>,
        StateComparator {
    companion object {}

    override fun getDiffer() = itemKeySelector

    /**
     * Set to this adapter, so getSelector returns the adapter's own mapping.
     */
    private var dataSource: Mapping<FileEntry4, CharSequence> = this

    override fun bindChapter(holder: ItemHolder<View, RowView>, item: FileEntry4) {
        RowViewHelper.bindIcon(holder.item, item, null)
        RowViewHelper.bindItem(holder.item, DatePlace.EDITOR_NAV_BOOK_LIST, item)
        // The opened marker shows when the resolver's filter matches this chapter.
        holder.item.setOpenedDrawable(resolver.matchesFilter(item))
    }

    override fun bindTitle(holder: ItemHolder<View, RowView>, item: FileEntry4, sequence: CharSequence) {
        val row = holder.item
        // Stored on the item so bindChapterNumber can show the same text again without a new
        // lookup.
        item.contents = sequence
        RowViewHelper.setSubtitle(row, sequence)
    }

    override fun bindChapterNumber(holder: ItemHolder<View, RowView>, item: FileEntry4) {
        RowViewHelper.setSubtitle(holder.item, item.contents)
    }

    override fun bindWithPayloads(holder: ItemHolder<View, RowView>, item: FileEntry4,
                                    list: MutableList<Any>) {
        super.bindWithPayloads(holder, item, list)
        // An "opened_changed" payload refreshes the opened marker after the base class has handled
        // the payloads.
        if (list.contains("opened_changed")) {
            holder.item.setOpenedDrawable(resolver.matchesFilter(item))
        }
    }

    override fun getSelector(): Mapping<FileEntry4, CharSequence> = dataSource

    override fun createViewHolder(context: Context, inflater: LayoutInflater,
                                    group: ViewGroup): ItemHolder<View, RowView> {
        val row = RowView.FACTORY.create(context, inflater, group, ItemStyle.MAIN)
        val holder = ItemHolder<View, RowView>(row.root, row)
        RowViewHelper.matchWidth(holder.item)
        return holder
    }

    override fun apply(item: FileEntry4): CharSequence {
        // While the chapters' preview is off every item encodes to an empty string.
        if (!MmkvConfigStore.getConstValue().getPreviewTextContent()) return ""
        // Otherwise the text comes from the codec's encode for this item.
        return encode(item)
    }

    /**
     * Keys come from the chapter's file, so items for the same file share one key.
     */
    override fun toKey(item: FileEntry4): String =
            PreviewTextCache.keyFor(item.file)

    override fun put(item: FileEntry4, sequence: CharSequence) {
        // Results go to the codec's decode for this item.
        decode(item, sequence)
    }
}
