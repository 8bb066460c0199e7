/*
 * List adapter that shows toolbar items as thumbnails, each with a title, a small icon and a
 * blurred preview bitmap. createItemViewHolder inflates each row, stores the holder as the
 * container's tag and attaches one shared click listener. handleClick reads the holder back from
 * that tag and passes its position to onItemClick. bindItem fills the row, and the preview size
 * comes from a theme attribute kept in cachedSize after the first lookup. Compact mode gives a
 * smaller blur radius and a larger scale. Recycled rows drop their preview image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class ThumbnailAdapter2 extends ColumnListAdapter<ToolbarItemBase, BindingViewHolder<ThumbnailItemBinding>> {

    public final boolean compact;
    /**
     * Stays null until the attribute is found, so a missing attribute is looked up again on each
     * bind.
     */
    public Integer cachedSize;

    public final View.OnClickListener clickListener2;
    /**
     * Computed once on first read without any locking, because of LazyThreadSafetyMode.NONE, so
     * only one thread should read it.
     */
    public final kotlin.Lazy iconSize;

    public UnaryFunction<? super Integer, Unit> onItemClick;

    public ThumbnailAdapter2(boolean compact) {
        super(null, null, 3, null);

        this.compact = compact;
        this.clickListener2 = view -> handleClick(this, view);
        this.iconSize = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, ThumbnailAdapter2::computeDefaultSize);
    }

    public static void handleClick(ThumbnailAdapter2 adapter, View view) {
        Object tag = view.getTag();

        Integer position;
        BindingViewHolder holder;
        // A view whose tag is not a holder is ignored.
        if (!(tag instanceof BindingViewHolder)) {
            holder = null;
        } else {
            holder = (BindingViewHolder) tag;
        }

        // A click does nothing when the holder has no position or when no listener is set.
        if (holder != null && (position = ViewTagHelpers.getPosition(holder)) != null) {
            Integer item = position;
            UnaryFunction function = adapter.onItemClick;
            if (function != null) {
                function.invoke(item);
            }
        }

    }

    public static int computeDefaultSize() {
        // Converts 16dp to pixels from the system display metrics, rounding to the nearest pixel:
        // density 2.0 gives 32.5, which becomes 32, and density 1.5 gives 24.5, which becomes 24.
        return (int) (android.content.res.Resources.getSystem().getDisplayMetrics().density * 16 + 0.5F);
    }

    @Override
    public void bindItem(BindingViewHolder<ThumbnailItemBinding> bindingHolder, int i, ToolbarItemBase toolbarItem, int i1) {
        bindingHolder.getClass();
        toolbarItem.getClass();
        ThumbnailItemBinding binding = bindingHolder.getBinding();

        binding.title.setText(toolbarItem.getTitle());
        Drawable icon = LocaleResourceCache.getCurrentResources().getDrawable(toolbarItem.getModel().getCode());
        // setCompoundDrawablesRelative uses the drawable's own bounds, so the bounds must be set
        // before this call.
        icon.setBounds(0, 0, getIconSize(), getIconSize());
        binding.title.setCompoundDrawablesRelative(icon, null, null, null);

        float blurRadius;
        float blurScale;
        if (compact) {
            blurRadius = 0.2F;
            blurScale = 2.0F;
        } else {
            blurRadius = 0.4F;
            blurScale = 1.0F;
        }
        Context context = binding.getRoot().getContext();
        context.getClass();
        // The size may be null when the attribute is missing, and it is passed on as is.
        Integer size = resolveSize(context);

        Bitmap bitmap = BitmapCache.getOrCreateBitmapDefault(toolbarItem, Bitmap.Config.RGB_565, size, blurRadius, blurScale, 0.0F, 16, null);
        // Without a bitmap the preview is cleared, so a reused row doesn't keep showing the
        // previous item's image.
        if (bitmap != null) {
            binding.preview.setImageBitmap(bitmap);
        } else {
            binding.preview.setImageDrawable(null);
        }
    }

    @Override
    public BindingViewHolder<ThumbnailItemBinding> createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup viewGroup, int i) {
        context.getClass();
        inflater.getClass();
        viewGroup.getClass();
        ThumbnailItemBinding binding = ThumbnailItemBinding.inflate(inflater, viewGroup, false);
        binding.getClass();
        BindingViewHolder holder = new BindingViewHolder(binding);
        // The tag is how handleClick finds the holder, which lets every row share one listener.
        binding.container.setTag(holder);
        binding.container.setOnClickListener(clickListener2);
        return holder;
    }

    public final Integer resolveSize(Context context) {
        Integer size = cachedSize;
        if (size == null) {
            int res = ResourceIds12.resNative;
            Number sizeFromResource = IconResolver.resolveAttribute(context, res);
            if (sizeFromResource != null) {
                int value = sizeFromResource.intValue();
                // Keeps the first value found, so later binds skip the attribute lookup.
                return cachedSize = value;
            } else {
                // Reports the missing attribute with a description of the context and the
                // attribute id, then returns null.
                MissingAttributeReporter.report(ReflectUtils.describeObject(context), res);
                return null;
            }
        } else {
            return size;
        }
    }

    public final int getIconSize() {
        return ((Number) iconSize.getValue()).intValue();
    }

    @Override
    public void onViewRecycled(BindingViewHolder<ThumbnailItemBinding> bindingHolder) {
        bindingHolder.getClass();
        super.onViewRecycled(bindingHolder);
        // Clears the preview so an idle recycled view doesn't hold on to the bitmap.
        bindingHolder.getBinding().preview.setImageDrawable(null);
    }

    public final void setOnItemClick(UnaryFunction<? super Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
