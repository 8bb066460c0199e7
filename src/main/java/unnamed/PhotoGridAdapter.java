/*
 * Selectable list adapter that shows each Book as a card. The book's file is loaded as the image
 * into iconEnd, its title goes into titleText, and iconStart serves as a drag handle shown only
 * while the owner fragment is sorting. Payload binds update just the handle when the payload list
 * contains "sorting_changed". Selection state swaps the row background for a selected drawable and
 * restores the original one saved in a view tag.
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

public final class PhotoGridAdapter extends SelectableListAdapter<Book, BindingViewHolder<CardBinding2>>
    implements Selectable, DiffCallback {

    public final SettingsFragment owner;

    public PhotoGridAdapter(SettingsFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean areContentsTheSame(Book oldItem, Book newItem) {
        return DiffCallback.super.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Book oldItem, Book newItem) {
        return DiffCallback.super.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(Book oldItem, Book newItem) {
        return DiffCallback.super.getChangePayload(oldItem, newItem);
    }

    @Override
    public void bindViewHolder(BindingViewHolder<CardBinding2> holder, int i, Book bf) {
        CardBinding2 binding = holder.getBinding();

        File olderThan = bf.getFile();
        ImageRequest request = ImageRequestBuilder.openFile(TriColorProgressBar.INSTANCE.getContext(), olderThan, true);
        ImageView image = binding.iconEnd;
        ImageRequest.into$default(request, image, null, 2, null);

        binding.titleText.setText(bf.getTitle());

        ((SettingsFragment) getFragment()).getPositions().put(bf, olderThan.lastModified());

        DragCallback.Companion companion = DragCallback.Companion;

        // While sorting is enabled, show the drag handle
        View handle = binding.iconStart;
        VisibilityAnimator animator = null;
        Object tag = handle.getTag(ItemIds.toggleAnimator);
        // An animator stored in the handle's tag, when present, is told the new visibility; the
        // visibility is then also set directly, so a handle without an animator still updates.
        if (tag instanceof VisibilityAnimator) {
            animator = (VisibilityAnimator) tag;
        }
        if (animator != null) {
            animator.setVisible(owner.isSorting());
        }
        View handleView = binding.iconStart;
        handleView.setVisibility(!owner.isSorting() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void bindViewHolder(BindingViewHolder<CardBinding2> holder, int i, Book bf, List<Object> payloads) {
        holder.getClass();
        bf.getClass();
        payloads.getClass();
        // No payloads means a full bind through the superclass, while payloads without
        // "sorting_changed" leave the row untouched.
        if (payloads.isEmpty()) {
            super.bindViewHolder(holder, i, bf, payloads);
            return;
        }
        if (payloads.contains("sorting_changed")) {
            CardBinding2 binding = holder.getBinding();
            DragCallback.Companion companion = DragCallback.Companion;
            View handle = binding.iconStart;
            Object tag = handle.getTag(ItemIds.toggleAnimator);
            VisibilityAnimator animator;
            if (tag instanceof VisibilityAnimator) {
                animator = (VisibilityAnimator) tag;
            } else {
                animator = null;
            }
            if (animator != null) {
                animator.setVisible(owner.isSorting());
            }
            View handleView = binding.iconStart;
            handleView.setVisibility(!owner.isSorting() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public BindingViewHolder<CardBinding2> createViewHolder(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        BindingViewHolder<CardBinding2> holder = new BindingViewHolder<>(Objects.requireNonNull(CardBinding2.inflate(inflater, viewGroup, false)));

        DragCallback dragCallback = owner.getDragCallback();
        ImageView handle = holder.getBinding().iconStart;
        // The drag listener is attached once per holder, not on each bind, with a drag delay of 0.
        dragCallback.attachDragListener(holder, handle).setDragDelay(0);

        return holder;
    }

    @Override
    public boolean isLoaderChanged() {
        return this.enabled;
    }

    @Override
    public void setViewHolderState(RecyclerView.ViewHolder viewholder, boolean isActivated) {
        viewholder.getClass();
        View itemView = viewholder.itemView;
        int backgroundKey = TagIds.originalBackground;
        // Remember the item's original background the first time it is changed
        Object tag = itemView.getTag(backgroundKey);
        if (tag == null) {
            tag = viewholder.itemView.getBackground();
            // Boolean.FALSE marks a row that had no background. It keeps the tag non-null, so
            // later calls never save a selected background as the original, and restoring then
            // sets null.
            itemView.setTag(backgroundKey, tag != null ? tag : Boolean.FALSE);
        }
        Drawable background = tag instanceof Drawable ? (Drawable) tag : null;
        View target = viewholder.itemView;
        if (!isActivated) {
            target.setBackground(background);
            return;
        }
        // Activated rows get the selected drawable; the saved original is read back only when a
        // row is deactivated.
        target.setBackgroundResource(DrawableIds.selectedBackground);
    }

    public boolean enabled;
}
