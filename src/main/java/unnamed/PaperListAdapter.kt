/*
 * Binds AbstractItem rows into ItemViewBinding2 holders: the label, an indicator image and one of
 * two icon views. RuleItem rows load their image URL into imageView1. Other rows show the drawable
 * resource item.code in imageView2. Only one icon view is visible at a time. A partial rebind with
 * payload 1 refreshes just the indicator.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class PaperListAdapter(
    mList: List<AbstractItem>,
) : ColumnListAdapter<AbstractItem, BindingViewHolder<ItemViewBinding2>>(
    mList = mList,
) {
    private var showIndicator : Boolean = false

    override fun bindItem(
        binding: BindingViewHolder<ItemViewBinding2>,
        bindingAdapterPosition: Int,
        item: AbstractItem,
        payloadSize: Int,
    ) {
        val currBinding = binding.binding

        currBinding.textView.text = item.label
        // The indicator shows only when the profile's importValue is false and the item creates a
        // non-null node; INVISIBLE keeps its layout space.
        val shouldShowIndicator = !PrefsManager.doNothing()
            .profile.importValue && item.createNode() != null
        currBinding.imageView3.visibility = if (shouldShowIndicator) View.VISIBLE else View.INVISIBLE

        if (item is RuleItem) {
            currBinding.imageView2.visibility = View.INVISIBLE
            currBinding.imageView1.visibility = View.VISIBLE

            val imageUrl = item.imageUrl
            if (!imageUrl.isNullOrEmpty()) {
                ServiceLocator2.instance.tertiaryLazyValue
                    .loadUrl(imageUrl)
                    .into(currBinding.imageView1)
            } else {
                // Resource 0 clears an image left behind when the recycled row previously showed a
                // URL image.
                currBinding.imageView1.setImageResource(0)
            }
        } else {
            currBinding.imageView1.visibility = View.INVISIBLE
            currBinding.imageView2.visibility = View.VISIBLE
            currBinding.imageView2.setImageResource(item.code)
        }
    }

    override fun bindItemWithPayload(
        binding: BindingViewHolder<ItemViewBinding2>,
        bindingAdapterPosition: Int,
        item: AbstractItem,
        payloadSize: Int,
        payloads: List<Any>,
    ) {
        // Payload 1 recomputes the indicator by the same rule as bindItem and skips the full
        // rebind; any other payload goes to the base class.
        if (payloads.contains(1)) {
            val shouldShowIndicator = !PrefsManager.doNothing()
                .profile.importValue && item.createNode() != null
            binding.binding.imageView3.visibility = if (shouldShowIndicator) View.VISIBLE else View.INVISIBLE
            return
        }
        super.bindItemWithPayload(binding, bindingAdapterPosition, item, payloadSize, payloads)
    }

    override fun createItemViewHolder(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemViewBinding2> {
        // The view is not attached here, because RecyclerView attaches item views itself.
        val binding = ItemViewBinding2.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    fun setShowIndicator(showIndicator: Boolean) {
        this.showIndicator = showIndicator
    }

    companion object {
    }
}
