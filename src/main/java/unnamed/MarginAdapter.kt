/*
 * Supplies the single card item, of item type Unit, for a RecyclerView, and does all of its setup
 * in createViewHolder. The card fills its parent with the same margin on every side, and gets a
 * ChartDrawable icon, a title in white, and a thumbnail that is hidden when the stored setting
 * says so. bindViewHolder is empty, because the item carries no data.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MarginAdapter(private val margin: Int) : ItemDelegate<Unit, BindingViewHolder<ItemCardBinding2>>() {

    companion object Factory {
        val defaultItem = Unit
    }

    public override fun createViewHolder(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<ItemCardBinding2> {
        var itemCardBinding2 = ItemCardBinding2.inflate(inflater, parent, false)
        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        layoutParams.setMarginStart(margin)
        layoutParams.topMargin = margin
        layoutParams.setMarginEnd(margin)
        layoutParams.bottomMargin = margin
        itemCardBinding2.getRoot().setLayoutParams(layoutParams)
        val chartDrawable = ChartDrawable()
        chartDrawable.setRenderer(LevelIconDrawable(ResourceIds9.cardIcon))
        itemCardBinding2.icon.setImageDrawable(chartDrawable)
        itemCardBinding2.title.setText(StringIds.cardTitle)
        // -1 is the ARGB value 0xFFFFFFFF, which is opaque white.
        itemCardBinding2.title.setTextColor(-1)
        // The setting is read only when the holder is created, so a reused holder keeps the
        // visibility it was given then.
        val hidden =
            MmkvConfigStore.getInstance().getSettings().isThumbnailHidden()
        val thumbnail = itemCardBinding2.thumbnail
        // INVISIBLE keeps the thumbnail's space in the layout, so hiding it does not change the
        // card's size.
        thumbnail.setVisibility(if (hidden) View.INVISIBLE else View.VISIBLE)
        return BindingViewHolder(itemCardBinding2)
    }

    override fun bindViewHolder(holder: BindingViewHolder<ItemCardBinding2>, position: Int, item: Unit) {
    }
}
