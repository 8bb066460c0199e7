/*
 * Binds file entries to list rows and reports taps on them. bindItem fills each row's icon, title
 * and subtitle, then shows the overlay, the checkbox or neither according to selectionMode.
 * setSelectionMode keeps that field in step with the base adapter's choice mode. A tap on a row's
 * overlay reaches onClick through the view holder stored as the overlay's tag, and onClick hands
 * that row's File to fileSelectListener. Icon resource ids for non-image types are resolved once
 * per type id and then kept in iconResCache.
 */
package unnamed;

import core.writer.util.file.FileType;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.Objects;
import kotlin.Unit;

public final class FileListAdapter extends SelectableAdapter<FileItem, FileListAdapter.ItemViewHolder> implements View.OnClickListener
{
    /**
     * Receives the File of a tapped row; while it is null, taps are ignored.
     */
    public UnaryFunction<? super File, Unit> fileSelectListener;
    /**
     * Maps an item's icon type id to its resolved resource id; loadIconResId creates it on first
     * use.
     */
    public SparseIntArray iconResCache;
    /**
     * Decides which controls each row shows in bindItem; it starts as COMMON, so rows first show
     * the clickable overlay.
     */
    public SelectionMode selectionMode = SelectionMode.COMMON;
    /**
     * Holds the item at the most recently attached position; onItemClickBlocked defers to the base
     * check only for this item.
     */
    public FileItem selectedItem;

    public FileListAdapter()
    {
        super(null, 1, null);
    }

    @Override
    public void bindSelection(FileListAdapter.ItemViewHolder holder, int position, ChoiceMode mode, boolean itemChecked)
    {
        holder.getCheckBox().setChecked(itemChecked);
    }

    @Override
    public void bindItem(FileListAdapter.ItemViewHolder holder, int position, FileItem item, int type)
    {
        // Image files get a preview loaded from the file itself, while every other type gets the
        // icon resolved for its type id.
        if
        (
            item.getType() == FileType.IMG
        ) ImageViewLoader.load(
            ServiceLocator.INSTANCE.getImageModelFactory().toImageModel(item.getFile()),
            holder.getIconView(), null, 2, null);
        else
        {
            var iconResId = item.getIconResId();
            var context = holder.itemView.getContext();
            // Goes through the per-type cache; a resolution failure gives 0.
            var newIconResId = loadIconResId(context, iconResId);

            ImageViewLoader.load(
                ServiceLocator.INSTANCE.getImageModelFactory().fromResId(newIconResId),
                holder.getIconView(), null, 2, null);
        }

        holder.getTitleView().setText(
            item.getName()
        );

        var subtitleView = holder.getSubtitleView();
        var subtitle = item.getSubtitle();

        // A null or empty subtitle hides the view instead of leaving a blank line, so the row
        // collapses to the title alone.
        if
        (
            subtitle != null && subtitle.length() > 0
        )
        {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }
        else subtitleView.setVisibility(View.GONE);

        // Rows are recycled, so each bind sets visibility for the current mode rather than relying
        // on the holder's previous state.
        switch (selectionMode)
        {
            case COMMON:
                holder.showCommonState();
                break;

            case SELECTING:
                holder.showSelectingState();
                break;

            case OPERATING:
                holder.showOperatingState();
                break;

            default:
                BranchGuardKt.fail();
                break;
        }
    }

    @Override
    public FileListAdapter.ItemViewHolder createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType)
    {
        var view = inflater.inflate(LayoutIds.item_file, parent, false);
        var holder = new FileListAdapter.ItemViewHolder(Objects.requireNonNull(view));

        // Storing the holder as the tag lets one shared listener, this adapter, find which row was
        // tapped.
        holder.getOverlayView().setTag(holder);
        holder.getOverlayView().setOnClickListener(this);

        return holder;
    }

    @Override
    public void onViewAttached(ItemViewHolder holder, View view, int adapterPosition)
    {
        super.onViewAttached(holder, view, adapterPosition);
        // Each attach overwrites this, so after scrolling it refers to the last row attached, not
        // to a row the user chose.
        selectedItem = elementAt(adapterPosition);
    }

    public final int loadIconResId(Context context, int typeId)
    {
        if (iconResCache == null)
            iconResCache = new SparseIntArray();

        // 0 also marks a missing entry, so a stored 0 is never returned here; the lookup falls
        // through to the resolver.
        var iconResId = iconResCache.get(typeId, 0);
        if (iconResId != 0) return iconResId;

        Number resolvedIcon = IconResolver.resolveIcon(context, typeId);

        if (resolvedIcon != null)
        {
            int resolvedIconId = resolvedIcon.intValue();
            iconResCache.put(typeId, resolvedIconId);
            return resolvedIconId;
        }

        // A failed lookup is reported with the context and type id and is not cached, so the next
        // call for the same id tries again.
        ErrorReporter.report(
            ObjectDescriber.describe(context),
            typeId
        );

        return 0;
    }

    public final void setFileSelectListener(UnaryFunction<? super File, Unit> listener)
    {
        this.fileSelectListener = listener;
    }

    public final void setSelectionMode(SelectionMode selectionMode)
    {
        this.selectionMode = selectionMode;

        // Only SELECTING lets several items be checked; COMMON and OPERATING both turn checking
        // off in the base adapter.
        switch (selectionMode)
        {
            case COMMON:
                setSelectionMode(ChoiceMode.NONE);
                break;

            case SELECTING:
                setSelectionMode(ChoiceMode.MULTI);
                break;

            case OPERATING:
                setSelectionMode(ChoiceMode.NONE);
                break;

            default:
                BranchGuardKt.fail();
                break;
        }
    }

    @Override
    public boolean onItemClickBlocked(View view)
    {
        Number position = ViewTagHelpers.getPositionTag(view);
        // A view without a position tag gives null, which matches selectedItem only while that
        // field is still null.
        var item = position != null ? elementAt(position.intValue()) : null;

        // The comparison is by reference, so any item other than selectedItem is never blocked.
        if (item != selectedItem)
            return false;

        return super.onItemClickBlocked(view);
    }

    @Override
    public void onClick(View v)
    {
        ItemViewHolder holder = (ItemViewHolder) v.getTag();
        // The position is read at click time because the holder may have been rebound or removed;
        // a removed row reports a negative index and is dropped below.
        int index = holder.getAdapterPosition();

        if
        (
            index < 0 || index >= size()
        ) return;

        var selectListener = fileSelectListener;
        if (selectListener != null)
            selectListener.invoke(
                get(index).getFile()
        );
    }

    public static final class ItemViewHolder extends BaseViewHolder
    {
        public ImageView iconView;

        public View overlayView;

        public TextView subtitleView;

        public TextView titleView;

        public CheckBox checkBox;

        public ItemViewHolder(View itemView)
        {
            super(itemView);

            this.iconView = itemView.findViewById(ViewIds.icon);
            this.titleView = itemView.findViewById(ViewIds.title);
            this.subtitleView = itemView.findViewById(ViewIds.subtitle);
            this.overlayView = itemView.findViewById(ViewIds.overlay);
            this.checkBox = itemView.findViewById(ViewIds.checkbox);
        }

        public final CheckBox getCheckBox()
        {
            return checkBox;
        }

        public final ImageView getIconView()
        {
            return iconView;
        }

        public final TextView getTitleView()
        {
            return titleView;
        }

        public final View getOverlayView()
        {
            return overlayView;
        }

        public final TextView getSubtitleView()
        {
            return subtitleView;
        }

        public final void showSelectingState()
        {
            // A GONE overlay receives no touches, so in this state taps go to the checkbox and not
            // to fileSelectListener.
            overlayView.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
        }

        public final void showCommonState()
        {
            overlayView.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        }

        public final void showOperatingState()
        {
            // With both controls hidden, rows neither report taps through the overlay nor show a
            // checked state.
            overlayView.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }
    }
}
