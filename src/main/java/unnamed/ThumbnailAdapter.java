/*
 * Item adapter whose rows are inflated RatioItemBinding2 views. It creates the holders, binds each
 * item's title into the title view and exposes the image view to the base class. After the base
 * image binding, it colors the title from getTintColor. createForeground supplies a
 * half-transparent drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import core.kit.widget.ratio.RatioImageView;

/**
 * Adapter for the thumbnail list
 */
public final class ThumbnailAdapter extends ItemAdapter<BindingViewHolder<RatioItemBinding2>> {
    
    public ThumbnailAdapter(UndoBarFragment thumbnailListFragment) {
        super(thumbnailListFragment);
    }
    
    @Override
    public Drawable createForeground() {
        Drawable drawable = LocaleResourceCache.getCurrentResources().getDrawable(ResourceIds9.resourceIdSmallD);
        // An alpha of 128 out of 255 gives about half opacity.
        drawable.setAlpha(128);
        return drawable;
    }
    
    @Override
    public void bindItem(BindingViewHolder<RatioItemBinding2> data, int position, ActionType newItem, int viewType) {
        RatioItemBinding2 binding = data.getBinding();
        
        // Set the title/label
        binding.titleView.setText(newItem.getTitle());
    }
    
    @Override
    public BindingViewHolder<RatioItemBinding2> createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        RatioItemBinding2 binding = RatioItemBinding2.inflate(inflater, parent, false);
        BindingViewHolder<RatioItemBinding2> holder = new BindingViewHolder<>(binding);
        
        // Set the view holder tag for the image view
        ViewTagHelpers.setViewHolderTag(binding.imageView, holder);
        
        return holder;
    }
    
    @Override
    public RatioImageView getImageView(BindingViewHolder<RatioItemBinding2> data) {
        return data.getBinding().imageView;
    }
    
    /**
     * Applies the tint color to the text, skipping the update when the tagged color is already current
     */
    public final void applyTextColor(TextView textView) {
        int tintColor = getTintColor();
        // The tag holds the getTintColor() value last applied, not the resolved color. For
        // example, the first bind finds no tag and sets the color, while a rebind with the same
        // value skips setTextColor.
        Object tag = textView.getTag(ResourceIds11.tintTag);
        Integer tagColor = (tag instanceof Integer) ? (Integer) tag : null;
        if (tagColor == null || tagColor != tintColor) {
            textView.setTextColor(LocaleResourceCache.getCurrentResources().getColor(getTintColor()));
            textView.setTag(ResourceIds11.tintTag, tintColor);
        }
    }
    
    @Override
    public void bindImage(BindingViewHolder<RatioItemBinding2> data) {
        // The base image binding runs first, then the title is tinted.
        super.bindImage(data);
        TextView label = data.getBinding().titleView;
        applyTextColor(label);
    }
}
