/*
 * Binds chapter entries (FileEntry4) into file-list rows for VolumeAdapter, showing file info,
 * modification time and an optional text title. The helper is a TextFetcher built on the scope
 * passed in. updateTitle stores each title it receives on the entry, so later binds can show it
 * again without fetching it anew. While the parent callback reports sorting locked, the row panel
 * is active and the primary text is cleared. The "sorting_changed" and "refresh_title" payloads
 * re-apply just those parts, and selection is drawn by swapping the row background.
 */
package core.writer.activity.book.struct.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import unnamed.AttrIds;
import unnamed.ButtonExtensions;
import unnamed.Cache;
import unnamed.ChapterComparator;
import unnamed.DrawableIds;
import unnamed.ExplorerViewsKt;
import unnamed.FileEntry4;
import unnamed.Formatter2;
import unnamed.ItemAdapter;
import unnamed.ItemFileBinding;
import unnamed.ItemHelper;
import unnamed.PreferenceHolder;
import unnamed.Selectable;
import unnamed.Style;
import kotlinx.coroutines.CoroutineScope;
import unnamed.TextFetcher;
import unnamed.ViewBindingHolder;

public final class ChapterDelegate extends ItemAdapter<FileEntry4, CharSequence, ViewBindingHolder<View, ItemFileBinding>>
        implements Selectable, ItemHelper<FileEntry4>, ChapterComparator {
    public final VolumeAdapter adapter;
    public final TextFetcher helper;
    /**
     * Starts as this delegate itself, which acts as its own title cache; getCache hands out
     * whatever this field holds.
     */
    public Cache<FileEntry4, CharSequence> cache;

    public ChapterDelegate(VolumeAdapter adapter, CoroutineScope scope) {
        super();
        this.adapter = adapter;
        helper = new TextFetcher(scope);
        this.cache = this;
    }

    @Override
    public boolean areContentsTheSame(FileEntry4 oldItem, FileEntry4 newItem) {
        return ChapterComparator.super.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public String getChangePayload(FileEntry4 oldItem, FileEntry4 newItem) {
        return ChapterComparator.super.getChangePayload(oldItem, newItem);
    }

    @Override
    public Cache<FileEntry4, CharSequence> getCache() {
        return cache;
    }

    @Override
    public void setViewHolderState(RecyclerView.ViewHolder holder, boolean selected) {
        // Unselected rows get a fixed drawable, while selected rows take their background from a
        // theme attribute, so the selected look follows the theme.
        if (!selected) {
            holder.itemView.setBackgroundResource(DrawableIds.ITEM_BACKGROUND);
            return;
        }
        View itemView = holder.itemView;
        ButtonExtensions.setBackgroundFromResource(itemView, AttrIds.SELECTED_BACKGROUND);
    }

    @Override
    public void bindItem(ViewBindingHolder<View, ItemFileBinding> holder, FileEntry4 item) {
        ItemFileBinding binding = holder.getTag();
        // The panel state is taken from the callback on every bind, so it always matches the
        // current sorting flag.
        ExplorerViewsKt.setPanelActive(binding, adapter.getCallback().isSortingLocked());
        ExplorerViewsKt.showFileInfoDefault(binding, item.getFile(), null, 2, null);
        ExplorerViewsKt.showModified(binding, Formatter2.BOOK_CHAPTER_LIST, item.getFile());
    }

    @Override
    public void updateTitle(ViewBindingHolder<View, ItemFileBinding> holder, FileEntry4 item, CharSequence title) {
        ItemFileBinding binding = holder.getTag();
        // The title is stored on the entry even while it is hidden, so that it can be shown again
        // when sorting is unlocked without fetching it again.
        item.setContents(title);
        ExplorerViewsKt.setPrimaryText(binding, adapter.getCallback().isSortingLocked() ? null : title);
    }

    @Override
    public void bindSecondaryText(ViewBindingHolder<View, ItemFileBinding> holder, FileEntry4 item) {
        // Shows the stored contents, hidden (null) while sorting is locked.
        ExplorerViewsKt.setPrimaryText(holder.getTag(), adapter.getCallback().isSortingLocked() ? null : item.getContents());
    }

    @Override
    public void bindPayloads(ViewBindingHolder<View, ItemFileBinding> holder, FileEntry4 item, List<Object> payloads) {
        // The base payload handling runs first; the checks below only add to it, and both can
        // apply in a single call.
        super.bindPayloads(holder, item, payloads);
        if (payloads.contains("sorting_changed")) {
            boolean locked = adapter.getCallback().isSortingLocked();
            ExplorerViewsKt.setPanelActive(holder.getTag(), locked);
            CharSequence contents = item.getContents();
            // Uses the same rule as updateTitle: no text while locked, otherwise the title stored
            // on the entry.
            CharSequence text = locked ? null : contents;
            ExplorerViewsKt.setPrimaryText(holder.getTag(), text);
        }
        if (payloads.contains("refresh_title")) {
            // Redraws only the file info; the stored title and the panel state stay as they are.
            ExplorerViewsKt.showFileInfoDefault(holder.getTag(), item.getFile(), null, 2, null);
        }
    }

    @Override
    public boolean areItemsTheSame(FileEntry4 oldItem, FileEntry4 newItem) {
        return ChapterComparator.super.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public ViewBindingHolder<View, ItemFileBinding> createViewHolder(Context context, LayoutInflater inflater,
            ViewGroup parent) {
        ItemFileBinding binding = ItemFileBinding.Companion.create(context, inflater, parent, Style.MAIN);
        ViewBindingHolder holder = new ViewBindingHolder<>(binding.getRoot(), binding);
        ((ItemFileBinding) holder.getTag()).getCommon().setSelector(adapter.getSelector());
        ((ItemFileBinding) holder.getTag()).getCommon().setHolder(holder);
        return holder;
    }

    @Override
    public CharSequence getTitle(FileEntry4 item) {
        // With previews turned off the title is the empty string, and the file is never read for
        // one.
        if (!PreferenceHolder.getExplorerSettings().isPreviewEnabled()) {
            return "";
        }
        return ItemHelper.super.readTitle(item);
    }

    @Override
    public TextFetcher getHelper() {
        return helper;
    }

    @Override
    public File getFile(FileEntry4 item) {
        return item.getFile();
    }

    @Override
    public void cacheTitle(FileEntry4 item, CharSequence title) {
        // Titles handed in here are stored through the ItemHelper default, the same store that
        // getTitle's readTitle path uses.
        ItemHelper.super.storeTitle(item, title);
    }
}
