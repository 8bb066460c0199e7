package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.state.StateLayout;
import core.writer.service.backup.BackupModeCommand;

import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Lists restore sources and starts a backup-mode command for the chosen one. A dismissal without a
 * choice reports noSourceSelected.
 */
public final class RestoreSourceDialog extends BaseDialogFragment3 {
    public final int layoutResId = ResourceIds3.restoreSourceDialog;
    public List<?> items;
    public boolean itemChosen;

    public final LazyView subtitleTextViewDelegate = ViewBinder2.bindView(this, ResourceIds11.subtitleTextView, null, 2, null);
    public final LazyView stateLayoutDelegate = ViewBinder2.bindView(this, ResourceIds11.stateLayout, null, 2, null);
    public final LazyView recyclerViewDelegate = ViewBinder2.bindView(this, ResourceIds11.recyclerView, null, 2, null);

    /**
     * Clicks on items that are not ItemHolder are ignored and leave the dialog open. If no
     * BackupEntry matches, the dialog still closes, and onDismiss reports it.
     */
    public static void handleItemClick(ItemAdapterBase adapter, RestoreSourceDialog dialog, View view, int position) {
        Object item = adapter.getItem(position);
        ItemHolder holder = item instanceof ItemHolder ? (ItemHolder) item : null;
        if (holder == null) {
            return;
        }

        StorageItem storageItem = holder.get();

        // The first matching entry in allEntries order wins.
        BackupEntry backupEntry = BackupEntry.allEntries().stream()
            .filter(entry -> entry.matcher().matches(storageItem))
            .findFirst().orElse(null);
        if (backupEntry != null) {
            // Must be set before dismiss() below, because onDismiss reads it.
            dialog.itemChosen = true;
            BackupModeCommand.INSTANCE.run(backupEntry, storageItem);
        }

        dialog.dismiss();
    }

    public static StorageItem unwrapDocument(DocumentHolder holder) {
        return holder.getDocument();
    }

    public static StorageItem unwrapInternal(SourceHolder holder) {
        return holder.getSource();
    }

    private TextView getSubtitleTextView() {
        // The propertyRefs index must match this property's position in the array at the bottom.
        return (TextView) subtitleTextViewDelegate.getValue(this, propertyRefs[0]);
    }

    private StateLayout getStateLayout() {
        return (StateLayout) stateLayoutDelegate.getValue(this, propertyRefs[1]);
    }

    private RecyclerView getRecyclerView() {
        return (RecyclerView) recyclerViewDelegate.getValue(this, propertyRefs[2]);
    }

    @Override public int getLayoutRes() {
        return layoutResId;
    }

    public final boolean isItemChosen() {
        return itemChosen;
    }

    /**
     * Call before the dialog is shown. onShow and onViewCreated dismiss at once when this is null
     * or empty.
     */
    public final void setItems(List<?> list) {
        items = list;
    }

    public final void setupList(List<?> list) {
        ItemAdapterBase adapter = new ItemAdapterBase();
        ItemBinder documentBinder = ItemBinder.DEFAULT.create(
            new TrackListAdapter(BackupEntry.DOCUMENT), RestoreSourceDialog::unwrapDocument);
        ItemBinder internalBinder = ItemBinder.DEFAULT.create(
            new TrackListAdapter(BackupEntry.INTERNAL), RestoreSourceDialog::unwrapInternal);

        adapter.registerBinder(DocumentHolder.class, documentBinder);
        adapter.registerBinder(SourceHolder.class, internalBinder);
        adapter.setOnItemClickListener((view, pos) -> handleItemClick(adapter, this, view, pos));
        adapter.submitList(list);

        // Needs the view to exist, since the bound views are looked up from it.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getRecyclerView().getContext()));
        getRecyclerView().setAdapter(adapter);
        getSubtitleTextView().setText(StringIds.restoreSourceSubtitle);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarHelper.setup(getOptions());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!itemChosen) {
            LocaleResourceCache.getCurrentResources().report(StringIds.noSourceSelected);
        }
    }

    @Override public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        List<?> items = this.items;
        // An empty or unset list closes the dialog straight away, which also triggers the
        // noSourceSelected report.
        if (items == null || items.isEmpty()) {
            dismiss();
        } else {
            setupList(items);
            getStateLayout().showContent();
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (items == null || items.isEmpty()) {
            dismiss();
        } else {
            getStateLayout().retry();
        }
    }

    /**
     * Order must stay subtitle, stateLayout, recyclerView, matching indices 0, 1 and 2 in the
     * getters.
     */
    public static final KProperty[] propertyRefs = {
            new PropertyReference1Impl(RestoreSourceDialog.class, "subtitleTextView", "getSubtitleTextView()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(RestoreSourceDialog.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0),
            new PropertyReference1Impl(RestoreSourceDialog.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0)
    };
}
