/*
 * Renders a Folder group row with its display name and an arrow image turned 90 degrees when the
 * host's expand state selects that folder. A single click listener, made in the constructor and
 * set on every row button, reads the button's position tag. It looks the item up in the adapter
 * and forwards Folder items to the host's listener. Partial rebinds carrying "expand_changed"
 * update only the arrow.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.List;

public final class ExpandButtonAdapter extends ItemDelegate<Folder, BindingViewHolder<ListItemBinding6>> implements ItemDiffer {

    public final ExpandableListAdapter host;
    public final View.OnClickListener clickListener;

    public ExpandButtonAdapter(ExpandableListAdapter host2) {
        super();
        this.host = host2;
        // One listener instance serves every row; it depends on createViewHolder tagging each
        // button with its holder so a position can be read back.
        this.clickListener = view -> handleButtonClick(this, view);
    }

    @Override
    public boolean areContentsTheSame(Folder item, Folder item2) {
        return ItemDiffer.super.areContentsEqual(item, item2);
    }

    @Override
    public boolean areItemsTheSame(Folder item, Folder item2) {
        return ItemDiffer.super.areItemsTheSame(item, item2);
    }

    @Override
    public Object getChangePayload(Folder item, Folder item2) {
        return ItemDiffer.super.getChangePayload(item, item2);
    }

    /**
     * Does nothing when the button has no position tag, when the item at that position is not a
     * Folder, or when the host has no listener.
     */
    public static void handleButtonClick(ExpandButtonAdapter adapter, View view) {
        Number positionTag = ViewTagHelpers.getPositionTag(view);
        if (positionTag != null) {
            Object item = adapter.getAdapter().getItem(positionTag.intValue());
            Folder group = (Folder) (!(item instanceof Folder) ? null : item);
            if (group != null) {
                ExpandableListAdapter.Listener listener = adapter.host.getListener();
                if (listener != null) {
                    listener.onGroupViewClick(view, group);
                }
            }
        }
    }

    @Override
    public BindingViewHolder<ListItemBinding6> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        ListItemBinding6 binding = ListItemBinding6.inflate(inflater, parent, false);
        BindingViewHolder<ListItemBinding6> holder = new BindingViewHolder<>(binding);
        // The tag must be on the button itself, because that is the view the click handler
        // receives and reads the position from.
        ViewTagHelpers.setViewHolderTag(binding.button, holder);
        binding.button.setOnClickListener(this.clickListener);
        return holder;
    }

    @Override
    public void bindViewHolder(BindingViewHolder<ListItemBinding6> bindingHolder, int i, Folder item) {
        bindingHolder.getBinding().textView.setText(item.getDisplayName());
        updateExpandState(bindingHolder.getBinding(), item);
    }

    @Override
    public void bindViewHolder(BindingViewHolder<ListItemBinding6> bindingHolder, int i, Folder item, List<Object> list) {
        // An empty payload list means a full rebind through the superclass; otherwise payloads
        // other than "expand_changed" are ignored.
        if (list.isEmpty()) {
            super.bindViewHolder(bindingHolder, i, item, list);
            return;
        }
        Iterator<Object> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (Objects2.equal(iterator.next(), "expand_changed")) {
                updateExpandState(bindingHolder.getBinding(), item);
            }
        }
    }

    public final void updateExpandState(ListItemBinding6 binding, Folder item) {
        // Selected in the host's expand state gives a 90 degree turn (expanded); otherwise the
        // arrow is at 0.
        binding.imageView.setRotation(TreeSelections.isSelected(this.host.getExpandState(), item) ? 90.0f : 0.0f);
    }
}
