package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The header shapes of the convert preview, one cell each, drawn with their own presenter; the
 * selected one is marked.
 */
class StreamerAdapter : SelectableAdapter<StreamerType, ItemViewHolder<View>>(StreamerType.entries) {

    override fun createItemViewHolder(context: Context, inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder<View> {
        return ItemViewHolder(inflater.inflate(LayoutIds.streamerItem, parent, false))
    }

    override fun bindItem(holder: ItemViewHolder<View>, position: Int, item: StreamerType, viewType: Int) {
        holder.view.background = item.createPresenter()
    }

    override fun bindSelection(holder: ItemViewHolder<View>, index: Int, mode: ChoiceMode, selected: Boolean) {
        holder.view.isSelected = selected
    }
}
