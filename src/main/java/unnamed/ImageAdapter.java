/*
 * Binds a selectable list in which each item shows a ratio image and a title taken from its
 * ActionType. Each holder is tagged onto its image view at creation. When an icon is bound, the
 * base class binds the image and the title text takes the adapter's tint. applyTextColor stores
 * the last tint in a view tag, so that rebinding with an unchanged tint skips setTextColor.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import core.kit.widget.ratio.RatioImageView;

public final class ImageAdapter extends SelectableAdapter2<BindingViewHolder<RatioItemBinding2>> {

    public ImageAdapter(EditorBarFragment toolbar) {
        super(toolbar);
    }

    @Override
    public Drawable createForeground() {
        // Alpha 128 of 255 draws the foreground at about half opacity.
        Drawable foreground = LocaleResourceCache.getCurrentResources().getDrawable(ResourceIds9.resourceIdSmallD);
        foreground.setAlpha(128);
        return foreground;
    }

    @Override
    public void bindItem(BindingViewHolder<RatioItemBinding2> holder,
        int position, ActionType style, int index) {
        holder.getBinding().titleView.setText(style.getTitle());
    }

    @Override
    public BindingViewHolder<RatioItemBinding2> createItemViewHolder(Context context, LayoutInflater inflater,
        ViewGroup parent, int viewType) {
        RatioItemBinding2 item = RatioItemBinding2.inflate(inflater, parent, false);
        BindingViewHolder<RatioItemBinding2> viewHolder = new BindingViewHolder<>(item);
        RatioImageView imageView = item.imageView;
        ViewTagHelpers.setViewHolderTag(imageView, viewHolder);
        return viewHolder;
    }

    @Override
    public RatioImageView getIconView(BindingViewHolder<RatioItemBinding2> holder) {
        return holder.getBinding().imageView;
    }

    public final void applyTextColor(TextView view) {
        // The same value is cached in the tag and passed to getColor, so the tag holds the
        // resource id, not the resolved colour.
        int color = getTintColor();

        Object tag = view.getTag(ResourceIds11.tintTag);
        // A missing or non-Integer tag gives null, which always forces the colour to be applied.
        Integer currentColor = tag instanceof Integer ? (Integer) tag : null;
        if (currentColor != null && currentColor.intValue() == color) {
            return;
        }

        view.setTextColor(LocaleResourceCache.getCurrentResources().getColor(getTintColor()));
        view.setTag(ResourceIds11.tintTag, Integer.valueOf(color));
    }

    @Override
    public void bindIcon(BindingViewHolder<RatioItemBinding2> holder) {
        // The base bind runs first, then the title is tinted to match the icon.
        super.bindIcon(holder);
        TextView titleView = holder.getBinding().titleView;
        applyTextColor(titleView);
    }
}
