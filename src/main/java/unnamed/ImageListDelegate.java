/*
 * Binds OutlineTitleItem rows to a toolbar-button layout and shows the item text as the title.
 * Both buttons carry their view holder and share this delegate as a throttled click listener. A
 * click maps the view back to its position and item, then calls the primary or secondary handler
 * of the owning ItemBinderAdapter, chosen by the clicked view's id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageListDelegate extends ItemDelegate<OutlineTitleItem, BindingViewHolder<ToolbarButtonsBinding>> implements View.OnClickListener {
    @Override
    public BindingViewHolder<ToolbarButtonsBinding> createViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ToolbarButtonsBinding toolbarButtons_ = ToolbarButtonsBinding.inflate(layoutInflater, viewGroup, false);
        BindingViewHolder viewHolder_ = new BindingViewHolder(toolbarButtons_);
        ImageButton imageButton = toolbarButtons_.forwardButton;
        // Tagging each button with its holder lets onClick recover the adapter position from the
        // view alone.
        ViewHolderUtils.setViewHolder(imageButton, viewHolder_);
        ImageButton imageButton2 = toolbarButtons_.forwardButton;
        // Registered through setThrottledClickListener with 400 as its throttle value.
        ViewExtensionsKt.setThrottledClickListener(imageButton2, this, 400L);
        ImageButton imageButton3 = toolbarButtons_.backButton;
        ViewHolderUtils.setViewHolder(imageButton3, viewHolder_);
        ImageButton imageButton4 = toolbarButtons_.backButton;
        ViewExtensionsKt.setThrottledClickListener(imageButton4, this, 400L);
        return viewHolder_;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<ToolbarButtonsBinding> holder, int position, OutlineTitleItem item) {
        holder.getBinding().title.setText(item.getText());
    }

    @Override
    public void onClick(View view) {
        Integer position;
        OutlineTitleItem item;
        ItemBinderAdapter adapter = null;
        // Nothing happens when the view, its position or the item at that position can't be
        // resolved.
        if (view != null && (position = ViewHolderUtils.getPosition(view)) != null && (item = this.getItem(position)) != null) {
            MultiTypeAdapter ownerAdapter = this.getOwnerAdapter();
            // The handlers live on ItemBinderAdapter, so a click under any other owner adapter is
            // ignored.
            if (ownerAdapter instanceof ItemBinderAdapter) {
                adapter = (ItemBinderAdapter) ownerAdapter;
            }
            if (adapter != null) {
                // A view id matching neither primaryButton nor secondaryButton, or a handler that
                // isn't set, does nothing.
                int id = view.getId();
                if (id == ViewIds.primaryButton) {
                    Function1<Sized, Unit> primaryButtonHandler = adapter.getPrimaryClickListener();
                    if (primaryButtonHandler != null) {
                        primaryButtonHandler.invoke(item);
                    }
                } else if (id == ViewIds.secondaryButton) {
                    Function1<Sized, Unit> secondaryButtonHandler = adapter.getSecondaryClickListener();
                    if (secondaryButtonHandler != null) {
                        secondaryButtonHandler.invoke(item);
                    }
                }
            }
        }
    }
}
