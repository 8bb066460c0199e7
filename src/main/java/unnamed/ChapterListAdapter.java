/*
 * Binds chapter rows in a RecyclerView list: each row gets a drag handle, an icon, item details
 * and a subtitle holding the chapter's preview text. getSelector and getDiffer give the base
 * adapter this instance and a CachedSequenceProvider tied to the owner's lifecycle. bindTitle
 * receives a text, stores it on the item and shows it, and later rebinds reuse the stored text.
 * Whenever the view model's mode is FilterMode.CHAPTERS, rows get setLoading(true) and an empty
 * subtitle. Partial rebinds react to the "reordering_changed" and "chapter_title_changed"
 * payloads.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The adapter also serves as its own selector, comparator and text codec, so one instance supplies
 * keys, the chapters' cached preview texts and diff rules; its differ loads the texts not cached
 * yet.
 */
public final class ChapterListAdapter extends BaseListAdapter<FileEntry4, CharSequence, ItemHolder<View, RowView>> implements ViewHolderChangeListener, StateComparator, StringCodec<FileEntry4> {
    /**
     * Set to this in the constructor, so apply() maps each chapter to its preview text; it is
     * public and not final, so other code can replace it.
     */
    public Mapping<FileEntry4, CharSequence> selector;
    public final LifecycleOwner owner;
    public final ExpandableAdapter viewModel;
    public final AsyncCache<FileEntry4, CharSequence> differ;

    public ChapterListAdapter(LifecycleOwner owner, ExpandableAdapter viewModel) {
        super();
        // getClass() is a null check: null arguments throw NullPointerException before any field
        // is set.
        owner.getClass();
        viewModel.getClass();
        this.owner = owner;
        this.viewModel = viewModel;
        // The cache is built on the owner's lifecycle scope.
        this.differ = new CachedSequenceProvider(LifecycleScopes.getLifecycleScope(owner));
        this.selector = this;
    }

    @Override
    public AsyncCache<FileEntry4, CharSequence> getDiffer() {
        return this.differ;
    }

    @Override
    public Object getChangePayload(FileEntry4 oldItem, FileEntry4 newItem) {
        // Uses StateComparator's default rule rather than the base adapter's; areItemsTheSame and
        // areContentsTheSame below follow the same pattern.
        return StateComparator.super.getChangePayload(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(FileEntry4 oldItem, FileEntry4 newItem) {
        return StateComparator.super.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public void bindChapter(ItemHolder<View, RowView> holder, FileEntry4 item) {
        holder.getClass();
        item.getClass();
        RowView row = holder.getItem();
        // The row's loading flag comes from the view model's mode, not from the item.
        boolean loading = this.viewModel.getMode() == FilterMode.CHAPTERS;
        RowViewHelper.setLoading(row, loading);
        RowViewHelper.bindIcon$default(row, item, null, 2, null);
        RowViewHelper.bindItem(row, DatePlace.BOOK_CHAPTER_LIST, item);
    }

    @Override
    public void bindTitle(ItemHolder<View, RowView> holder, FileEntry4 item, CharSequence charSequence) {
        holder.getClass();
        item.getClass();
        charSequence.getClass();
        RowView row = holder.getItem();
        // The text is stored on the item even when it is hidden below, so bindChapterNumber and
        // payload rebinds can show it without loading it again.
        item.setContents(charSequence);
        boolean loading = this.viewModel.getMode() == FilterMode.CHAPTERS;
        // In CHAPTERS mode the subtitle is cleared.
        if (loading) {
            charSequence = null;
        }

        RowViewHelper.setSubtitle(row, charSequence);
    }

    @Override
    public void bindChapterNumber(ItemHolder<View, RowView> holder, FileEntry4 item) {
        holder.getClass();
        item.getClass();
        RowView row = holder.getItem();
        // Unlike bindTitle, this shows the stored contents whatever the mode.
        RowViewHelper.setSubtitle(row, item.getContents());
    }

    @Override
    public void bindWithPayloads(ItemHolder<View, RowView> holder, FileEntry4 item, List<Object> payloads) {
        holder.getClass();
        item.getClass();
        payloads.getClass();
        // The base binding runs first, and the payload-specific updates are applied after it.
        super.bindWithPayloads(holder, item, payloads);
        // Reapplies bindTitle's rule from the stored contents: in CHAPTERS mode the row gets
        // loading set to true and a null subtitle; in any other mode it shows the stored text.
        if (payloads.contains("reordering_changed")) {
            RowView row = holder.getItem();
            boolean loading = this.viewModel.getMode() == FilterMode.CHAPTERS;
            RowViewHelper.setLoading(row, loading);
            CharSequence subtitle = item.getContents();
            CharSequence selected = loading ? null : subtitle;
            RowViewHelper.setSubtitle(row, selected);
        }

        // A title change refreshes only the icon.
        if (payloads.contains("chapter_title_changed")) {
            RowView row = holder.getItem();
            RowViewHelper.bindIcon$default(row, item, null, 2, null);
        }

    }

    @Override
    public void onViewHolderChanged(RecyclerView.ViewHolder viewHolder, boolean selected) {
        viewHolder.getClass();
        View root;
        // A false flag restores the plain list background, and a true flag applies the theme's
        // selectableItemBackground.
        if (!selected) {
            root = viewHolder.itemView;
            root.setBackgroundResource(DrawableIds2.listItemBackground);
        } else {
            root = viewHolder.itemView;
            root.getClass();
            ViewUtils2.setThemedBackground(root, android.R.attr.selectableItemBackground);
        }

    }

    @Override
    public boolean areContentsTheSame(FileEntry4 oldItem, FileEntry4 newItem) {
        return StateComparator.super.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public Mapping<FileEntry4, CharSequence> getSelector() {
        return this.selector;
    }

    @Override
    public ItemHolder<View, RowView> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        context.getClass();
        inflater.getClass();
        parent.getClass();
        // Each row is created in the ItemStyle.MAIN style.
        RowView row = RowView.FACTORY.create(context, inflater, parent, ItemStyle.MAIN);
        ItemHolder<View, RowView> holder = new ItemHolder<>(row.getRoot(), row);
        // The row's handle, shown in chapter reorder mode, starts the row's drag.
        row.getImageViewAt(4).setImageResource(DrawableIds2.dragHandle);
        this.viewModel.getHelper().createTouchListener(holder, row.findViewById2(4));
        return holder;
    }

    @Override
    public CharSequence apply(FileEntry4 input) {
        input.getClass();
        // When the book settings' preview is off, every item yields an empty string.
        return !MmkvConfigStore.getConstValue().getPreviewTextContent() ? "" : StringCodec.super.encode(input);
    }

    @Override
    public String toKey(FileEntry4 item) {
        item.getClass();
        // The preview cache's key: the chapter's path with its modification time.
        return PreviewTextCache.INSTANCE.keyFor(item.getFile());
    }

    @Override
    public void put(FileEntry4 item, CharSequence text) {
        // put pairs with apply: apply encodes an item's text and put decodes a text back onto the
        // item, both through StringCodec's defaults.
        StringCodec.super.decode(item, text);
    }
}
