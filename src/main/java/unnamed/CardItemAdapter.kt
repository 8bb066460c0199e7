/*
 * Binds PreviewPage items to card views for a RecyclerView delegate: each bind sizes the item from
 * the page's width and margins, then gives the card's first child a rounded background drawable
 * that is kept and reused across later binds of the same holder. A stored highlight value is
 * compared with the drawable's position to decide whether the pages must be bound again, and a
 * pending action runs once after the next bind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class CardItemAdapter: ItemDelegate<PreviewPage, BindingViewHolder<CardBinding>>() {
    private var pendingAction: (()->Unit)? = null

    private var highlightColor: Int = -0x1

    fun setPendingAction(run: (()->Unit)?) {
        pendingAction = run
    }

    fun setHighlightColor(color: Int) {
        highlightColor = color
    }

    override fun bind(holder: BindingViewHolder<CardBinding>, position: Int, item: PreviewPage) {
        holder.applyMargins(item)
        val cv = holder.binding.root
        // first() throws on an empty container; onCreateViewHolder adds a plain View so one child
        // is always present.
        val child = cv.children.first()
        var background = child.background
        if (background !is RoundRectBackgroundDrawable) {
            background = RoundRectBackgroundDrawable().apply {
                // 4dp converted to pixels, rounded
                cornerRadius = 4f * ScreenInfo.get().density + 0.5f
                bind(item.pages, item.index)
                child.background = this
                this.position = highlightColor
            }
        } else {
            // Pages are bound again only when the highlight changed; otherwise just the item id is
            // updated and the view redrawn.
            if (background.position != highlightColor) {
                background.bind(item.pages, item.index)
                background.position = highlightColor
            }
            background.setItemId(item.index)
            child.invalidate()
        }
        pendingAction?.invoke()
        // Cleared after running, so each action fires on a single bind only.
        pendingAction = null
    }

    private fun BindingViewHolder<CardBinding>.applyMargins(item: PreviewPage) {
        // This cast relies on the RecyclerView.LayoutParams set in onCreateViewHolder.
        val lp = itemView.layoutParams as RecyclerView.LayoutParams
        lp.width = item.pageWidth
        lp.marginStart = item.marginStart
        lp.marginEnd = item.marginEnd
        itemView.layoutParams = lp
    }

    override fun onCreateViewHolder(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<CardBinding> {
        with(CardBinding.inflate(inflater, parent, false)) {
            root.layoutParams = RecyclerView.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            root.addView(View(context))
            return BindingViewHolder(this)
        }
    }
}
