/*
 * Binds chapter rows of a volume list, where each ItemPresenter becomes a RowView inside an
 * ItemHolder and gets a subtitle text loaded through this class's own StringCodec implementation.
 * The sorting flag from the owning VolumeListAdapter's host shows rows as loading and hides
 * subtitles, and the payload strings "sorting_changed" and "refresh_title" let rows be updated in
 * part without a full rebind.
 */
package core.writer.activity.book.struct.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.AppSettings;
import unnamed.AttrIds;
import unnamed.BaseListAdapter;
import unnamed.CachedSequenceProvider;
import unnamed.ClickDebouncer;
import unnamed.ContentItem;
import unnamed.ItemHolder;
import unnamed.ItemPresenter;
import unnamed.Mapping;
import unnamed.ResourceIds9;
import unnamed.RowType;
import unnamed.RowView;
import unnamed.RowViewHelper;
import unnamed.StateComparator;
import unnamed.StringCodec;
import unnamed.ViewHolderChangeListener;
import unnamed.WorkScope;

public final class ChapterItemDelegate extends BaseListAdapter<ItemPresenter, CharSequence, ItemHolder<View, RowView>> implements ViewHolderChangeListener, StringCodec<ItemPresenter>, StateComparator {
    public final VolumeListAdapter volumeAdapter;
    /**
     * Built from the WorkScope passed to the constructor and handed out through getItemConfig.
     */
    public final CachedSequenceProvider itemConfig;
    /**
     * Points at this delegate, so apply and toKey decide how a row's text is loaded and keyed.
     */
    public Mapping<ItemPresenter, CharSequence> textProvider;

    @Override
    public CachedSequenceProvider getItemConfig() {
        return this.itemConfig;
    }

    @Override
    public void storeText(ItemPresenter item, CharSequence value) {
        StringCodec.super.saveText(item, value);
    }

    @Override
    public boolean hasSameLoader(ItemPresenter lhs, ItemPresenter rhs) {
        return StateComparator.super.hasSameLoader(lhs, rhs);
    }

    @Override
    public String describeLoaderChange(ItemPresenter oldItem, ItemPresenter newItem) {
        return StateComparator.super.describeLoaderChange(oldItem, newItem);
    }

    @Override
    public boolean hasSameSource(ItemPresenter oldItem, ItemPresenter newItem) {
        return StateComparator.super.hasSameSource(oldItem, newItem);
    }

    @Override
    public ItemHolder<View, RowView> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        RowView rowView = RowView.FACTORY.create(context, inflater, parent, RowType.MAIN);
        ItemHolder<View, RowView> holder = new ItemHolder<>(rowView.getRoot(), rowView);
        // Every row shares the volume adapter's touch helper, and the row keeps a reference back
        // to its own holder.
        holder.getItem().getCommon().setTouchHelper(volumeAdapter.getTouchHelper());
        holder.getItem().getCommon().setHolder(holder);
        return holder;
    }

    @Override
    public void bindItem(ItemHolder<View, RowView> holder, ItemPresenter item) {
        RowView rowView = holder.getItem();
        // While the host is sorting, the row is put in its loading state.
        RowViewHelper.setLoading(rowView, volumeAdapter.getVolumeViewHost().isSorting());
        RowViewHelper.bindIcon$default(rowView, item, null, 2, null);
        RowViewHelper.bindItem(rowView, ContentItem.BOOK_CHAPTER_LIST, item);
    }

    @Override
    public void bindWithPayloads(ItemHolder<View, RowView> holder, ItemPresenter item, List<Object> payloads) {
        super.bindWithPayloads(holder, item, payloads);
        // On a sorting change only the loading flag and subtitle are updated. For example, with
        // isSorting true the subtitle is set to null, and once sorting ends item.getSubtitle() is
        // shown again.
        if (payloads.contains("sorting_changed")) {
            boolean isSorting = this.volumeAdapter.getVolumeViewHost().isSorting();
            RowViewHelper.setLoading(holder.getItem(), isSorting);
            CharSequence subtitle = item.getSubtitle();
            CharSequence shownSubtitle = (isSorting ? null : subtitle);
            RowViewHelper.setSubtitle(holder.getItem(), shownSubtitle);
        }

        if (payloads.contains("refresh_title")) {
            RowViewHelper.bindIcon$default(holder.getItem(), item, null, 2, null);
        }

    }

    @Override
    public void bindPayload(ItemHolder<View, RowView> holder, ItemPresenter item, CharSequence payload) {
        RowView rowView = holder.getItem();
        // The loaded text is cached on the item first, and is then shown unless the host is
        // sorting.
        item.setCachedText(payload);
        RowViewHelper.setSubtitle(rowView, this.volumeAdapter.getVolumeViewHost().isSorting() ? null : payload);
    }

    @Override
    public void bindTitle(ItemHolder<View, RowView> holder, ItemPresenter item) {
        RowViewHelper.setSubtitle(holder.getItem(), item.getSubtitle());
    }

    @Override
    public void onViewHolderChanged(RecyclerView.ViewHolder holder, boolean isActivated) {
        // Activated rows get the themed activated background, and all other rows are reset to a
        // fixed background resource.
        if(isActivated) {
            View itemView = holder.itemView;
            ClickDebouncer.setThemedBackground(itemView, AttrIds.activatedBackground);
        } else {
            holder.itemView.setBackgroundResource(ResourceIds9.resourceIdFinal);
        }

    }

    @Override
    public String toKey(ItemPresenter value) {
        return value.getKey();
    }

    @Override
    public CharSequence apply(ItemPresenter value) {
        // When the settings flag is off no text is loaded and every row gets an empty string.
        if (!AppSettings.getConstValue().isEnabled()) {
            return "";
        }
        return StringCodec.super.loadText(value);
    }

    @Override
    public Mapping<ItemPresenter, CharSequence> getTextProvider() {
        return this.textProvider;
    }

    public ChapterItemDelegate(VolumeListAdapter volumeAdapter, WorkScope scope) {
        super();
        this.volumeAdapter = volumeAdapter;
        this.itemConfig = new CachedSequenceProvider(scope);
        this.textProvider = this;
    }
}
