package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHolderAdapter extends ColumnListAdapter<View, ViewHolder> {

    public final View view;

    @Override
    public ViewHolder onCreateViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        context.getClass();
        inflater.getClass();
        parent.getClass();
        return new ViewHolder(this.view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, View item, int payloadsSize) {
        holder.getClass();
        item.getClass();
    }

    public ViewHolderAdapter(View view) {
        // The list holds only this view, so every created holder wraps the same view instance.
        super(ListUtils.singletonList(view), null, 2, null);
        this.view = view;
    }
}
