/*
 * List delegate that binds Folder items to a button-row layout, showing the folder's display name
 * and an arrow that is rotated when the presenter marks the folder as expanded. Each created
 * holder's button is linked to its holder and shares one click listener. On a click, the listener
 * maps the view back to an adapter position, fetches the item and forwards it to the presenter's
 * folder listener. Partial rebinds that carry an "expand_changed" payload update only the arrow.
 * The diff checks use the EntryDiffCallback defaults.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.Iterator;
import java.util.List;

public final class ItemAdapter3 extends ItemDelegate<Folder, BindingViewHolder<ButtonRowBinding>> implements EntryDiffCallback {

    /**
     * Source of the expanded-folder state and of the listener that receives folder clicks.
     */
    public final FolderPresenter presenter;
    /**
     * One listener is shared by every holder; it finds its row through the holder attached to the
     * clicked view, not through a captured position.
     */
    public final View.OnClickListener clickListener;

    public ItemAdapter3(FolderPresenter presenter) {
        presenter.getClass();
        super();
        this.presenter = presenter;
        // Precompute click listener
        this.clickListener = v -> onItemClick(this, v);
    }

    /**
     * Ends without effect when the view has no position, the item at that position is not a
     * Folder, or the presenter has no listener. The position is read at click time, so it stays
     * correct after the list shifts.
     */
    public static void onItemClick(ItemAdapter3 adapter, View view) {
        view.getClass();
        Number position = ViewHolderUtils.getPosition(view);
        if (position != null) {
            int pos = position.intValue();
            Object item = adapter.getAdapter().getItem(pos);
            Folder folder = item instanceof Folder ? (Folder) item : null;
            if (folder != null) {
                FolderPresenter.FolderListener listener = adapter.presenter.getListener();
                if (listener != null) {
                    listener.onFolderClick(view, folder);
                }
            }
        }
    }

    /**
     * A collapsed folder gets rotation 0 and an expanded one gets 90. For example, a folder in the
     * presenter's expanded set shows its arrow turned a quarter turn.
     */
    public final void updateExpandArrow(ButtonRowBinding binding, Folder folder) {
        boolean expanded = FolderUtils.isExpanded(presenter.getExpanded(), folder);
        binding.image.setRotation(expanded ? 90f : 0f);
    }

    @Override
    public void bindViewHolder(BindingViewHolder<ButtonRowBinding> holder, int position, Folder item) {
        holder.getClass();
        item.getClass();
        ButtonRowBinding binding = holder.getBinding();
        binding.text.setText(item.getDisplayName());
        updateExpandArrow(holder.getBinding(), item);
    }

    @Override
    public void bindViewHolder(BindingViewHolder<ButtonRowBinding> holder, int position, Folder item, List<Object> payloads) {
        holder.getClass();
        item.getClass();
        payloads.getClass();
        // An empty payload list means a full rebind through the superclass. Otherwise only
        // "expand_changed" is acted on, which refreshes the arrow and leaves the text untouched;
        // any other payload is ignored.
        if (payloads.isEmpty()) {
            super.bindViewHolder(holder, position, item, payloads);
        } else {
            Iterator<Object> iterator = payloads.iterator();
            while (iterator.hasNext()) {
                if (KotlinStubsKt.objectsEqual(iterator.next(), "expand_changed")) {
                    updateExpandArrow(holder.getBinding(), item);
                }
            }
        }
    }

    @Override
    public boolean areItemsTheSame(Folder oldItem, Folder newItem) {
        return EntryDiffCallback.super.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public BindingViewHolder<ButtonRowBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        context.getClass();
        inflater.getClass();
        parent.getClass();
        // The parent only supplies layout parameters here; attaching the row is left to the list.
        ButtonRowBinding binding = ButtonRowBinding.inflate(inflater, parent, false);
        binding.getClass();
        BindingViewHolder<ButtonRowBinding> holder = new BindingViewHolder<>(binding);
        ImageButton button = binding.button;
        button.getClass();
        // This link must exist before any click, because onItemClick resolves the position through
        // the holder attached to the button.
        ViewHolderUtils.attachHolder(button, holder);
        binding.button.setOnClickListener(clickListener);
        return holder;
    }

    @Override
    public Object getChangePayload(Folder oldItem, Folder newItem) {
        return EntryDiffCallback.super.getChangePayload(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Folder oldItem, Folder newItem) {
        return EntryDiffCallback.super.areContentsTheSame(oldItem, newItem);
    }
}
