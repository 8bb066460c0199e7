package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The files page's list part: it gives the page its layout (the page's view group, the explorer's
 * state layout and the list) and shows in the list the folder the explorer loaded, one row for each
 * folder or file; a folder's row opens that folder.
 */
public final class FileListPart extends LayoutFragment2 implements ExplorerListener {
    public Integer recyclerId;
    public Integer viewGroupId;
    public final List<FileData> items = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FileData item = items.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getLastModifiedText());
            ((TextView) holder.itemView.findViewById(android.R.id.text1))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIconAttr(), 0, 0, 0);
            holder.itemView.setOnClickListener(view -> onItemClick(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public FileListPart() {
        this.layoutRes = LayoutIds.filesPage;
    }

    public final void setRecyclerId(Integer recyclerId) {
        this.recyclerId = recyclerId;
    }

    public final void setViewGroupId(Integer viewGroupId) {
        this.viewGroupId = viewGroupId;
    }

    @Override
    public void onReady() {
        super.onReady();
        RecyclerView list = recyclerId != null ? findView(recyclerId) : null;
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setAdapter(adapter);
        }
    }

    @Override
    public void onLoaded(ImportSession session, boolean changed) {
        items.clear();
        items.addAll(session.getItems());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /** A folder opens in the page's explorer; a file's row does nothing here. */
    public final void onItemClick(FileData item) {
        if (item.isDirectory()) {
            events().requireComponent(FileHolder.class).setFile(item.getFile());
        }
    }
}
