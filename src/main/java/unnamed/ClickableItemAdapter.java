/*
 * Binds OutlineParagraphItem rows to an AdControlsBinding layout, showing each item's text in
 * titleView and sending clicks on the row's two buttons back to this delegate. onClick finds the
 * clicked row from the view, then passes the item to the primary or secondary click listener of
 * the owning ItemBinderAdapter, chosen by the button id. createViewHolder must attach the holder
 * to each button, or onClick cannot find a position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickableItemAdapter extends ItemDelegate<OutlineParagraphItem, BindingViewHolder<AdControlsBinding>> implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // A null at any step (view, position, item, listener), or an adapter that is not an
        // ItemBinderAdapter, makes the click a silent no-op.
        if (v != null) {
            // The position comes from the holder attached to the button in createViewHolder.
            Integer pos = ViewHolderUtils.getPosition(v);
            if (pos != null) {
                OutlineParagraphItem item = this.getItemAt(pos);
                if (item != null) {
                    MultiTypeAdapter adapter = this.getAdapter();
                    ItemBinderAdapter adapterr = adapter instanceof ItemBinderAdapter ? (ItemBinderAdapter)adapter : null;
                    if (adapterr != null) {
                        int id = v.getId();
                        // The view id picks the listener, and ids other than the two action ids
                        // are ignored.
                        if (id == ResourceIds12.action_primary) {
                            Function1<Sized, Unit> listener = adapterr.getPrimaryClickListener();
                            if (listener != null) {
                                listener.invoke(item);
                            }
                        } else {
                            id = v.getId();
                            if (id == ResourceIds12.action_secondary) {
                                Function1<Sized, Unit> listener = adapterr.getSecondaryClickListener();
                                if (listener != null) {
                                    listener.invoke(item);
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    @Override
    public void bindViewHolder(BindingViewHolder<AdControlsBinding> holder, int position, OutlineParagraphItem item) {
        // The getClass() calls act as null checks and throw NullPointerException for a null holder
        // or item.
        holder.getClass();
        item.getClass();
        holder.getBinding().titleView.setText(item.getText());
    }

    @Override
    public BindingViewHolder<AdControlsBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        context.getClass();
        inflater.getClass();
        parent.getClass();
        AdControlsBinding binding = AdControlsBinding.inflate(inflater, parent, false);
        binding.getClass();
        BindingViewHolder holder = new BindingViewHolder(binding);
        ImageButton v = binding.rightButton;
        v.getClass();
        // Attaching the holder to the button lets onClick map the clicked view back to an adapter
        // position.
        ViewHolderUtils.setViewHolder(v, holder);
        // Registers this delegate as the click listener through the throttling helper, passing 400
        // as its interval.
        ViewExtensionsKt.setThrottledClickListener(v, this, 400L);
        v = binding.leftButton;
        v.getClass();
        ViewHolderUtils.setViewHolder(v, holder);
        ViewExtensionsKt.setThrottledClickListener(v, this, 400L);
        return holder;
    }
}
