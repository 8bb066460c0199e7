/*
 * A dialog that lists restore sources and starts backup mode for the one the user taps. The list
 * must be set through setItems before the view is created. onViewCreated shows a loading state, or
 * dismisses on a null or empty list, and onShow then binds the list through a MultiTypeAdapter and
 * shows the content. A tap sets itemChosen before dismissing, and onDismiss reads that flag to
 * toast when the dialog closes without a choice.
 */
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

public final class RestoreSourceDialog extends BaseDialogFragment3 {
    public final int layoutResId = ResourceIds3.restoreSourceDialog;
    /**
     * Null until setItems is called. Both onViewCreated and onShow treat null like an empty list.
     */
    public List<?> items;
    /**
     * Set only by handleItemClick when a BackupEntry matches. It stays false on cancel or on a tap
     * with no match.
     */
    public boolean itemChosen;

    /**
     * Each delegate is read through getValue with a propertyRefs entry, so the three view getters
     * below must match that array's order.
     */
    public final LazyView subtitleTextViewDelegate = ViewBinder2.bindDefault(this, ResourceIds11.subtitleTextView, null, 2, null);
    public final LazyView stateLayoutDelegate = ViewBinder2.bindDefault(this, ResourceIds11.stateLayout, null, 2, null);
    public final LazyView recyclerViewDelegate = ViewBinder2.bindDefault(this, ResourceIds11.recyclerView, null, 2, null);

    /**
     * Clicks on items that are not StorageItemSupplier are ignored and leave the dialog open. If no
     * BackupEntry matches, the dialog still closes, and onDismiss reports it.
     */
    public static void handleItemClick(MultiTypeAdapter adapter, RestoreSourceDialog dialog, View view, int position) {
        // Positions index the list that setupList handed to the adapter.
        Object item = adapter.getItem(position);
        StorageItemSupplier holder = item instanceof StorageItemSupplier ? (StorageItemSupplier) item : null;
        if (holder == null) {
            return;
        }

        StorageItem storageItem = holder.get();

        // The first matching entry in getAll order wins.
        BackupEntry backupEntry = BackupEntry.getAll().stream()
            .filter(entry -> entry.controller().matches(storageItem))
            .findFirst().orElse(null);
        if (backupEntry != null) {
            // Set before dismiss, so the no-source toast in onDismiss is skipped.
            dialog.itemChosen = true;
            BackupModeCommand.BackupModeHelper.startBackupMode(backupEntry, storageItem);
        }

        dialog.dismiss();
    }

    /**
     * Turns a DocumentHolder row into the StorageItem that the document binder renders.
     */
    public static StorageItem unwrapDocument(DocumentHolder holder) {
        return holder.getDocument();
    }

    public static StorageItem unwrapInternal(SourceHolder holder) {
        return holder.getSource();
    }

    private TextView getSubtitleTextView() {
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

    public final void setItems(List<?> list) {
        items = list;
    }

    /**
     * Called from onShow with a non-empty list. DocumentHolder rows render with the DOCUMENT entry
     * and SourceHolder rows with INTERNAL, each unwrapped to a StorageItem first.
     */
    public final void setupList(List<?> list) {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        MappedDelegateAdapter<DocumentHolder, StorageItem> documentBinder = MappedDelegateAdapter.Companion.create(
            new TrackListAdapter(BackupEntry.DOCUMENT), RestoreSourceDialog::unwrapDocument);
        MappedDelegateAdapter<SourceHolder, StorageItem> internalBinder = MappedDelegateAdapter.Companion.create(
            new TrackListAdapter(BackupEntry.INTERNAL), RestoreSourceDialog::unwrapInternal);

        adapter.register(DocumentHolder.class, documentBinder);
        adapter.register(SourceHolder.class, internalBinder);
        // Passes the adapter so handleItemClick can look up the tapped item by position.
        adapter.setClickListener((view, pos) -> handleItemClick(adapter, this, view, pos));
        adapter.setItems(list);

        getRecyclerView().setLayoutManager(new LinearLayoutManager(getRecyclerView().getContext()));
        getRecyclerView().setAdapter(adapter);
        getSubtitleTextView().setText(StringIds.restoreSourceSubtitle);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StyleDefaults.applyBaseStyle(getStyle());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This also fires after the automatic dismiss on an empty list, since nothing was chosen
        // then.
        if (!itemChosen) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.noSourceSelected);
        }
    }

    @Override public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // Copied to a local so the check and setupList see the same list.
        List<?> items = this.items;
        // Same rule as onViewCreated, so a null or empty list closes the dialog here before any
        // adapter is built.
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
            // Loading stays visible until onShow switches to the content.
            getStateLayout().showLoading();
        }
    }

    /**
     * Indexes 0, 1 and 2 are read by getSubtitleTextView, getStateLayout and getRecyclerView, in
     * that order.
     */
    public static final KProperty[] propertyRefs = {
            new PropertyReference1Impl(RestoreSourceDialog.class, "subtitleTextView", "getSubtitleTextView()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(RestoreSourceDialog.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0),
            new PropertyReference1Impl(RestoreSourceDialog.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0)
    };
}
