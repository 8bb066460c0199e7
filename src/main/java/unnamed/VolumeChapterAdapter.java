package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the folder (volume) rows of a book's structure list: the folder's name, and a button that
 * hands the folder to the list's listener for its menu.
 */
public final class VolumeChapterAdapter extends ItemDelegate<Folder, ItemHolder<View, RowView>> implements ViewHolderChangeListener {
    public final ExpandableAdapter host;

    public VolumeChapterAdapter(ExpandableAdapter host) {
        this.host = host;
    }

    @Override
    public ItemHolder<View, RowView> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        RowView row = RowView.FACTORY.create(context, inflater, parent, ItemStyle.MAIN);
        RowViewHelper.matchWidth(row);
        ItemHolder<View, RowView> holder = new ItemHolder<>(row.getRoot(), row);
        View menu = row.findViewById2(4);
        menu.setOnClickListener(view -> onMenuClick(holder, view));
        this.host.getHelper().createTouchListener(holder, menu);
        return holder;
    }

    @Override
    public void bindViewHolder(ItemHolder<View, RowView> holder, int position, Folder item) {
        RowView row = holder.getItem();
        row.getTextViewAt(1).setText(item.getDisplayName());
        row.getImageViewAt(4).setImageResource(ResourceIds17.iconFolder);
    }

    /** The listener gets the folder of the row whose button was clicked. */
    public void onMenuClick(ItemHolder<View, RowView> holder, View view) {
        Integer position = ViewTagHelpers.getPosition(holder);
        ExpandableAdapter.OnItemActionListener listener = this.host.getListener();
        if (position != null && listener != null && this.host.get(position) instanceof Folder) {
            listener.onGroupAction(view, (Folder) this.host.get(position));
        }
    }

    @Override
    public void onViewHolderChanged(RecyclerView.ViewHolder holder, boolean selected) {
        holder.itemView.setActivated(selected);
    }
}
