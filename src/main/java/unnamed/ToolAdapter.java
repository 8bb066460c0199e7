package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import core.writer.R;

/**
 * One row of the beta editor's keyboard toolbar: an icon button per action. SelectableAdapter2
 * binds the icon, its tint and enabled state, and passes taps to the toolbar.
 */
public final class ToolAdapter extends SelectableAdapter2<RecyclerView.ViewHolder> {

    public ToolAdapter(EditorBarFragment toolbar) {
        super(toolbar);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The button is the holder's whole view.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.top_tool_button, parent, false)) {
        };
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ActionType item, int viewType) {
        // A row item is only its icon, which SelectableAdapter2 binds after this call.
    }

    @Override
    public ImageView getIconView(RecyclerView.ViewHolder holder) {
        return (ImageView) holder.itemView;
    }
}
