package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.writer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The history list: one row for each snapshot that the list part reports (ItemListFragment, after
 * its filter, sort and search). A row's click goes back to that part.
 */
public final class RetryPlugin extends BaseFragment3 implements ErrorReporter {
    public final List<SnapshotIndex> items = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
            };
            row.setOnClickListener(v -> onRowClick(holder.getBindingAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SnapshotIndex item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.history_name)).setText(item.getKey());
            ((TextView) holder.itemView.findViewById(R.id.history_time)).setText(NumberFormats.formatDate$default(item.getLastModified(), null, 1, null));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    @Override
    public void onAttachReady() {
        super.onAttachReady();
        RecyclerView list = findView(R.id.history_list);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void report(List<SnapshotIndex> list, String keyword) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void onRowClick(int position) {
        // A row whose position is gone (during a change of the list) is ignored.
        if (position >= 0 && position < items.size()) {
            events().requireComponent(Listener2.class).onEvent(items.get(position));
        }
    }
}
