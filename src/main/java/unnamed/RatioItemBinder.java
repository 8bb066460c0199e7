/*
 * Binds Item2 entries to an inflated ItemBinding3 layout whose root keeps the aspect ratio given
 * at construction. createViewHolder applies the ratio once per inflated view. bindViewHolder fills
 * the image and title and then sets a foreground highlight on the root from the item's toggle
 * state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import core.kit.widget.ratio.RatioConstraintLayout;

public final class RatioItemBinder extends ItemDelegate<Item2, BindingViewHolder<ItemBinding3>> {
    public final float ratio;

    /**
     * The same ratio applies to every holder this binder creates; binding a recycled holder leaves
     * its ratio unchanged.
     */
    public RatioItemBinder(float f) {
        this.ratio = f;
    }

    @Override
    public BindingViewHolder<ItemBinding3> createViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ItemBinding3 inflate = ItemBinding3.inflate(layoutInflater, viewGroup, false);
        inflate.getRoot().setRatio(this.ratio);
        return new BindingViewHolder<>(inflate);
    }

    @Override
    public void bindViewHolder(BindingViewHolder<ItemBinding3> bindingHolder, int i, Item2 item2) {
        RatioConstraintLayout root;
        ItemBinding3 binding = bindingHolder.getBinding();
        ItemBinding3 itemBinding = binding;
        itemBinding.image.setImageResource(item2.getImageResId());
        itemBinding.title.setText(item2.getTitle());
        ToggleState state = item2.getToggleState();
        ItemBinding3 itemBinding2 = binding;
        root = itemBinding2.getRoot();
        // mask 24 leaves the last two parameters at their defaults
        ForegroundHighlights.setForegroundHighlight$default(state, root, 0.72f, 0.12f, 0, false, 24, null);
    }
}
