/*
 * Supplies a RecyclerView delegate that creates cards holding one plain child view. On bind it
 * sizes the card from PageItemData and either reuses or creates the card's RoundedRectDrawable. An
 * elevation value set from outside is stamped onto each drawable, so pages are rebound only when
 * that value changes. A one-shot action runs after the next bind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds a preview page's size, margins and a RoundedRectDrawable background onto a card whose
 * first child is the plain View added in createViewHolder.
 */
class CardItemBinder : ItemDelegate<PageItemData, BindingViewHolder<CardViewBinding2>>() {
    private var pendingAction: Function0<Unit>? = null
    /**
     * Starts at -1 and is compared with the drawable's index, so a new value set through
     * setElevation forces each card's pages to be rebound on its next bind.
     */
    private var elevation = -1

    override fun bindViewHolder(
        holder: BindingViewHolder<CardViewBinding2>,
        position: Int,
        item: PageItemData
    ) {
        applyLayoutParams(holder, item)
        val cardView = holder.binding.root
        // first() throws NoSuchElementException if the card has no child; createViewHolder always
        // adds one.
        val background = cardView.children.first()
        (background.background as? RoundedRectDrawable)?.also { r ->
            if (r.index != elevation) {
                r.bind(item.pages, item.index)
                r.index = elevation
            }
            r.position = item.index
            background.invalidate()
        } ?: run {
            val drawable = RoundedRectDrawable().also { r ->
                r.cornerRadius = 4f * ScreenMetrics.Companion().current().density() + 0.5f
                r.bind(item.pages, item.index)
            }
            background.background = drawable
            drawable.index = elevation
        }
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun createViewHolder(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<CardViewBinding2> {
        return BindingViewHolder(CardViewBinding2.inflate(inflater, parent, false).also { binding ->
            binding.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.root.addView(View(context))
        })
    }

    fun setPendingAction(action: Function0<Unit>) {
        pendingAction = action
    }

    fun setElevation(elevation: Int) {
        this.elevation = elevation
    }

    private fun applyLayoutParams(holder: BindingViewHolder<CardViewBinding2>, item: PageItemData) {
        val cardView = holder.itemView
        // The cast relies on createViewHolder having set RecyclerView.LayoutParams; any other
        // params type would throw ClassCastException.
        cardView.layoutParams = (cardView.layoutParams as RecyclerView.LayoutParams).apply {
            width = item.width
            marginStart = item.marginStart
            marginEnd = item.marginEnd
        }
    }
}
