package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Helper adapter that provides a margin spaced item.
 *
 * Can be used to space out the recycler view items.
 * See [UNIT] to quickly create the ready to use item.
 *
 * @param margin Provided [margin] value defines the item's spacing
 *
 * @see UNIT
 */
internal class MarginItemAdapter(
    private val margin: Int
) : ItemDelegate<Unit, BindingViewHolder<MarginItemBinding>>() {
    companion object {
        /**
         * UNIT is Unit itself, so every margin item equals every other and one binder serves all
         * of them.
         */
        val UNIT = Unit
    }

    override fun bindViewHolder(
        holder: BindingViewHolder<MarginItemBinding>,
        position: Int,
        item: Unit
    ) {
        holder.binding.view.visibility = View.VISIBLE
    }

    override fun createViewHolder(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MarginItemBinding> {
        // Passing false leaves attaching to the RecyclerView. The layout params are then replaced
        // so the margin applies on all four sides.
        return MarginItemBinding.inflate(inflater, parent, false)
            .also { binding ->
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    marginStart = margin
                    topMargin = margin
                    marginEnd = margin
                    bottomMargin = margin
                }
            }
            .let(::BindingViewHolder)
    }
}
