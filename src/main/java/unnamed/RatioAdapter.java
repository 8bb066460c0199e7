/*
 * Item delegate for Item2 rows in a ratio-constrained layout. createViewHolder inflates a
 * RatioItemBinding and sets its root's ratio; bindViewHolder fills the icon and title and hands
 * the item's node and root to ToolbarBinder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import core.kit.widget.ratio.RatioConstraintLayout;

public final class RatioAdapter extends ItemDelegate<Item2, BindingViewHolder<RatioItemBinding>> {
    public final float ratio;

    @Override
    public void bindViewHolder(BindingViewHolder<RatioItemBinding> bindingViewHolder, int position, Item2 item) {
        RatioItemBinding binding = bindingViewHolder.getBinding();
        binding.image.setImageResource(item.getIconRes());
        binding.text.setText(item.getTitle());
        TreeNode node = item.getNode();
        RatioConstraintLayout root = binding.getRoot();
        ToolbarBinder.bindDefault(
                node,
                root,
                0.72F, 0.12F, 0,
                false,
                24,
                null
        );
    }

    public RatioAdapter(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public BindingViewHolder<RatioItemBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        RatioItemBinding binding = RatioItemBinding.inflate(inflater, parent, false);
        // The ratio is fixed per adapter and applied once per holder at creation, not on each
        // bind.
        binding.getRoot().setRatio(this.ratio);
        return new BindingViewHolder<>(binding);
    }
}
