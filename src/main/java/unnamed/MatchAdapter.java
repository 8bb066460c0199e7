package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.writer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The find list's rows: each match shown in its stretch of text with the match highlighted, and a
 * button that replaces that one match. A tap on the row goes to the click listener.
 */
public final class MatchAdapter extends ColumnListAdapter<TextMatch, RecyclerView.ViewHolder> {
    /** Gets the position and the match of a row whose replace button is tapped. */
    public Function2<? super Integer, ? super TextMatch, Unit> itemClickHandler;

    public MatchAdapter() {
        super(null, null, 3, null);
    }

    public final void setItemClickHandler(Function2<? super Integer, ? super TextMatch, Unit> handler) {
        this.itemClickHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(inflater.inflate(R.layout.find_match_item, parent, false)) {
        };
        holder.itemView.findViewById(R.id.replaceButton).setOnClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            Function2<? super Integer, ? super TextMatch, Unit> handler = this.itemClickHandler;
            if (handler != null && position >= 0 && position < size()) {
                handler.invoke(position, elementAt(position));
            }
        });
        return holder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, TextMatch item, int viewType) {
        TextView text = holder.itemView.findViewById(R.id.text);
        text.setText(item.getHighlight(holder.itemView.getContext().getColor(R.color.colorAccent)));
    }
}
