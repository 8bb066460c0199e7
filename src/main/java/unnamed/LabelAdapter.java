package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import core.writer.R;

/** The explorer start page's grid of entries: each entry's icon over its label. */
public final class LabelAdapter extends ColumnListAdapter<BaseEntry, LabelAdapter.Holder> {
    /** Whether the entries can be selected: the page sets it in landscape. */
    public boolean selectable;

    public LabelAdapter(List<BaseEntry> items) {
        super(items, null, 2, null);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void bindItem(Holder holder, int position, BaseEntry item, int viewType) {
        holder.label.setText(item.getLabel());
        holder.label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.getCode(), 0, 0);
    }

    @Override
    public Holder createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new Holder((TextView) inflater.inflate(R.layout.item_explorer_entry, parent, false));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView label;

        public Holder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
