package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The adapter also serves as its own selector, comparator and text codec, so one instance supplies
 * keys, titles, search text and diff rules.
 */
public final class ChapterListAdapter extends BaseListAdapter<ItemPresenter, CharSequence, ItemHolder<View, RowView>> implements ViewHolderChangeListener, StateComparator, StringCodec<ItemPresenter> {
    public Mapping<ItemPresenter, CharSequence> selector;
    public final LifecycleProvider owner;
    public final ExpandableAdapter viewModel;
    public final AsyncCache<ItemPresenter, CharSequence> differ;

    public ChapterListAdapter(LifecycleProvider owner, ExpandableAdapter viewModel) {
        super();
        owner.getClass();
        viewModel.getClass();
        this.owner = owner;
        this.viewModel = viewModel;
        // The differ runs in the owner's lifecycle scope, so its work is tied to that lifecycle.
        this.differ = new CachedSequenceProvider(LifecycleScopes.getLifecycleScope(owner));
        // getSelector returns this adapter until the field is reassigned.
        this.selector = this;
    }

    @Override
    public AsyncCache<ItemPresenter, CharSequence> getDiffer() {
        return this.differ;
    }

    @Override
    public String describeLoaderChange(ItemPresenter oldItem, ItemPresenter newItem) {
        // Both comparison hooks use StateComparator's default rules unchanged.
        return StateComparator.super.describeLoaderChange(oldItem, newItem);
    }

    @Override
    public boolean hasSameLoader(ItemPresenter oldItem, ItemPresenter newItem) {
        return StateComparator.super.hasSameLoader(oldItem, newItem);
    }

    @Override
    public void bindChapter(ItemHolder<View, RowView> holder, ItemPresenter item) {
        holder.getClass();
        item.getClass();
        RowView row = (RowView) holder.getItem();
        // In CHAPTERS mode, rows show the loading state.
        boolean loading = this.viewModel.getMode() == ListMode.CHAPTERS;
        RowViewHelper.setLoading(row, loading);
        RowViewHelper.bindIconDefault(row, item, null, 2, null);
        RowViewHelper.bindItem(row, ContentItem.BOOK_CHAPTER_LIST, item);
    }

    @Override
    public void bindTitle(ItemHolder<View, RowView> holder, ItemPresenter item, CharSequence charSequence) {
        holder.getClass();
        item.getClass();
        charSequence.getClass();
        RowView row = (RowView) holder.getItem();
        // The title is stored on the item even when it is hidden. In CHAPTERS mode the subtitle is
        // cleared instead of showing the text.
        item.setTitle(charSequence);
        boolean loading = this.viewModel.getMode() == ListMode.CHAPTERS;
        if (loading) {
            charSequence = null;
        }

        RowViewHelper.setSubtitle(row, charSequence);
    }

    @Override
    public void bindChapterNumber(ItemHolder<View, RowView> holder, ItemPresenter item) {
        holder.getClass();
        item.getClass();
        RowView row = (RowView) holder.getItem();
        RowViewHelper.setSubtitle(row, item.getSubtitle());
    }

    @Override
    public void bindWithPayloads(ItemHolder<View, RowView> holder, ItemPresenter item, List<Object> payloads) {
        holder.getClass();
        item.getClass();
        payloads.getClass();
        // The base partial bind runs before the payload-specific updates.
        super.bindWithPayloads(holder, item, payloads);
        // Payload strings must match the ones posted with change notifications. This branch
        // applies the same CHAPTERS rule as the full binds: loading on, subtitle cleared.
        if (payloads.contains("reordering_changed")) {
            RowView row = (RowView) holder.getItem();
            boolean loading = this.viewModel.getMode() == ListMode.CHAPTERS;
            RowViewHelper.setLoading(row, loading);
            CharSequence subtitle = item.getSubtitle();
            CharSequence selected = loading ? null : subtitle;
            RowViewHelper.setSubtitle(row, selected);
        }

        // A title change only re-binds the icon and leaves the text untouched.
        if (payloads.contains("chapter_title_changed")) {
            RowView row = (RowView) holder.getItem();
            RowViewHelper.bindIconDefault(row, item, null, 2, null);
        }

    }

    @Override
    public void onViewHolderChanged(RecyclerView.ViewHolder viewHolder, boolean selected) {
        viewHolder.getClass();
        View root;
        // Unselected rows get the plain item drawable. Selected rows get the theme's
        // selectableItemBackground.
        if (!selected) {
            root = viewHolder.itemView;
            root.setBackgroundResource(DrawableIds.itemBackground);
        } else {
            root = viewHolder.itemView;
            root.getClass();
            ViewUtils2.setThemedBackground(root, AttrIds.selectableItemBackground);
        }

    }

    @Override
    public boolean hasSameSource(ItemPresenter oldItem, ItemPresenter newItem) {
        return StateComparator.super.hasSameSource(oldItem, newItem);
    }

    @Override
    public Mapping<ItemPresenter, CharSequence> getSelector() {
        return this.selector;
    }

    @Override
    public ItemHolder<View, RowView> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        context.getClass();
        inflater.getClass();
        parent.getClass();
        RowView row = RowView.FACTORY.create(context, inflater, parent, RowStyle.MAIN);
        // The row gets the view model's drag helper and a reference back to its holder, so every
        // created row can drag.
        ItemHolder<View, RowView> holder = new ItemHolder<>(row.getRoot(), row);
        ((RowView) holder.getItem()).getCommon().setDragHelper(viewModel.getDragHelper());
        ((RowView) holder.getItem()).getCommon().setHolder(holder);
        return holder;
    }

    @Override
    public CharSequence getSearchableText(ItemPresenter input) {
        input.getClass();
        // When the config flag is off, every item yields an empty string.
        return !MmkvConfigStore.getConstValue().isEnabled() ? "" : StringCodec.super.encode(input);
    }

    @Override
    public String getItemKey(ItemPresenter item) {
        item.getClass();
        // Items with the same id are treated as the same row.
        return item.getId();
    }

    @Override
    public void setTitle(ItemPresenter item, CharSequence text) {
        StringCodec.super.decode(item, text);
    }
}
