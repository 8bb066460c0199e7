package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class TreeItemAdapter(
        private val resolver: ExpandableListAdapter,
        private val itemKeySelector: AsyncCache<ItemPresenter, CharSequence>)
    : BaseListAdapter<ItemPresenter, CharSequence, ItemHolder<View, RowView>>(),
        StringCodec<ItemPresenter>,
        StateComparator {
    companion object {}

    override fun keySelector() = itemKeySelector

    /**
     * mapping() returns this, which starts as the adapter itself.
     */
    private var dataSource: Mapping<ItemPresenter, CharSequence> = this

    override fun onBind(holder: ItemHolder<View, RowView>, item: ItemPresenter) {
        holder.item.bindStyle(item, ColorRes.NAV_ITEM)
        holder.item.bindItem(ContentItem.EDITOR_NAV_BOOK_LIST, item)
        // The opened drawable reflects whether the resolver's filter matches this item.
        holder.item.setOpenedDrawable(resolver.matchesFilter(item))
    }

    override fun bindPayload(holder: ItemHolder<View, RowView>, item: ItemPresenter, sequence: CharSequence) {
        val row = holder.item
        // Kept on the item as well, so bindSubtitle can show it on later binds without the
        // payload.
        item.subtitle = sequence
        row.setSubtitle(sequence)
    }

    override fun bindSubtitle(holder: ItemHolder<View, RowView>, item: ItemPresenter) {
        holder.item.setSubtitle(item.subtitle)
    }

    override fun onBindWithPayloads(holder: ItemHolder<View, RowView>, item: ItemPresenter,
                                    list: MutableList<Any>) {
        super.onBindWithPayloads(holder, item, list)
        // Only the "opened_changed" payload refreshes the opened drawable; other payloads are left
        // to the base class.
        if (list.contains("opened_changed")) {
            holder.item.setOpenedDrawable(resolver.matchesFilter(item))
        }
    }

    override fun mapping(): Mapping<ItemPresenter, CharSequence> = dataSource

    override fun onCreateViewHolder(context: Context, inflater: LayoutInflater,
                                    group: ViewGroup): ItemHolder<View, RowView> {
        val row = RowView.FACTORY.create(context, inflater, group, RowStyle.SIDE)
        val holder = ItemHolder<View, RowView>(row.root, row)
        holder.item.matchWidth()
        return holder
    }

    override fun encodeItem(item: ItemPresenter): CharSequence {
        // While item sorting is disabled every item encodes to an empty string.
        if (!AppSettings.sortItems.isEnabled()) return ""
        return encode(item)
    }

    override fun toKey(item: ItemPresenter): String =
            item.key

    override fun decodeItem(item: ItemPresenter, sequence: CharSequence) {
        decode(item, sequence)
    }
}
