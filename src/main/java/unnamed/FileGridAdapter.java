/*
 * Renders a FileRef as a card with an image loaded from the item's meta file, a title from its
 * key, and a drag handle (primaryImage). The handle is visible only while the owning TrackAdapter
 * fragment is sorting. Each full bind records the item's meta modification time in the host
 * adapter's getItemIds map. Partial rebinds handle two payloads: 1 reloads the image, and
 * "sorting_changed" refreshes the handle. onViewHolderChanged swaps the card's background for
 * selection and caches the original under a view tag so it can be put back.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class FileGridAdapter extends ItemDelegate<FileRef, BindingViewHolder<CardItemBinding3>> implements ViewHolderChangeListener, ItemComparator {

    /**
     * Starts false and is only read here, through usesLoader.
     */
    public boolean loaderInUse;
    public final TrackAdapter fragment;

    public FileGridAdapter(TrackAdapter fragment2) {
        super();
        this.fragment = fragment2;
    }

    @Override
    public boolean usesLoader() {
        return loaderInUse;
    }

    @Override
    public boolean areContentsTheSame(FileRef oldItem, FileRef newItem) {
        return ItemComparator.super.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(FileRef oldItem, FileRef newItem) {
        return ItemComparator.super.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(FileRef oldItem, FileRef newItem) {
        return ItemComparator.super.getChangePayload(oldItem, newItem);
    }

    @Override
    public BindingViewHolder<CardItemBinding3> createViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        BindingViewHolder<CardItemBinding3> viewHolder = new BindingViewHolder<>(Objects.requireNonNull(CardItemBinding3.inflate(layoutInflater, viewGroup, false)));
        SwipeSelectHelper dragHelper = this.fragment.getDragHelper();
        // The drag helper from the fragment attaches its touch handling to the handle image; it
        // starts with loading off.
        dragHelper.createTouchListener(viewHolder, viewHolder.getBinding().primaryImage).setLoading(false);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<CardItemBinding3> holder, int i, FileRef item) {
        CardItemBinding3 binding = holder.getBinding();
        File file = item.getMetaFile();
        // The loader is opened per bind from the service locator's config, keyed by the item's
        // meta file.
        FileCache imageLoader = CacheOpener.open(ServiceLocator2.INSTANCE.getConfigLazyValue().getLoader(), file, true);
        ImageView imageView = binding.secondaryImage;
        imageLoader.load(imageView, null);
        binding.titleText.setText(item.getKey());
        MultiTypeAdapter host = getAdapter();
        ((TrackAdapter) host).getItemIds().put(item, item.getMetaModified());
        SwipeSelectHelper.Companion companion = SwipeSelectHelper.Companion;
        ImageView primaryImage = binding.primaryImage;
        Object tag = primaryImage.getTag(ViewIds6.rootViewId);
        // Anything in that tag slot other than an AttachListener is treated as absent.
        if (!(tag instanceof AttachListener)) {
            tag = null;
        }
        AttachListener attachListener = (AttachListener) tag;
        if (attachListener != null) {
            attachListener.setLoading(this.fragment.isSorting());
        }
        // INVISIBLE rather than GONE keeps the handle's space in the layout, so cards do not shift
        // when sorting is toggled.
        primaryImage.setVisibility(this.fragment.isSorting() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void bindViewHolder(BindingViewHolder<CardItemBinding3> holder, int i, FileRef item, List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise both payload checks below run, and
        // one call can handle both.
        if (payloads.isEmpty()) {
            super.bindViewHolder(holder, i, item, payloads);
            return;
        }
        // Matches the boxed Integer 1, for example from getChangePayload, and reloads only the
        // secondary image without touching title or handle.
        if (payloads.contains(1)) {
            File file = item.getMetaFile();
            FileCache imageLoader = CacheOpener.open(ServiceLocator2.INSTANCE.getConfigLazyValue().getLoader(), file, true);
            imageLoader.load(holder.getBinding().secondaryImage, null);
        }
        if (payloads.contains("sorting_changed")) {
            CardItemBinding3 binding = holder.getBinding();
            SwipeSelectHelper.Companion companion = SwipeSelectHelper.Companion;
            ImageView primaryImage = binding.primaryImage;
            Object tag = primaryImage.getTag(ViewIds6.rootViewId);
            if (!(tag instanceof AttachListener)) {
                tag = null;
            }
            AttachListener attachListener = (AttachListener) tag;
            if (attachListener != null) {
                attachListener.setLoading(this.fragment.isSorting());
            }
            primaryImage.setVisibility(this.fragment.isSorting() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onViewHolderChanged(RecyclerView.ViewHolder viewHolder, boolean selected) {
        View view = viewHolder.itemView;
        Drawable drawable = (Drawable) view.getTag(ResourceIds11.backgroundTagKey);
        if (drawable == null) {
            // remember the original background so it can be restored later
            drawable = viewHolder.itemView.getBackground();
            view.setTag(ResourceIds11.backgroundTagKey, drawable);
        }
        if (!selected) {
            view.setBackground(drawable);
        } else {
            // While selected, the view shows the themed selectedBackground; on deselect the cached
            // drawable comes back.
            ViewUtils2.setThemedBackground(view, ResourceIds12.selectedBackground);
        }
    }
}
