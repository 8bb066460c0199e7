/*
 * Dialog that lets the user browse folders from the external storage root and confirm one. Visited
 * folders live in the fileLoader history, which has this dialog as its listener; onChanged renders
 * a folder by listing its subdirectories sorted by name into the adapter and switching the
 * container between empty and content. Item clicks push a subfolder and the back key pops the
 * history. Without the storage grant from VersionBridge, the dialog shows loading and launches a
 * request with code 1, which onActivityResult handles. Confirming runs the optional filter, and
 * the dialog dismisses only when no filter is set or the filter accepts the folder.
 */
package unnamed;

import core.writer.util.file.FileType;
import core.kit.CoreApp;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.state.StateLayout;
import core.writer.widget.CoreBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FolderPickerDialog extends BaseDialogFragment3 implements BoundedHistory.Listener<File>,
    ItemClickListener {
    /**
     * The property references feed the view delegates. Index 0 is used by the container getter, 1
     * by the toolbar getter and 2 by the list getter, so the order must match those getters.
     */
    public static final KProperty[] viewProperties3 = {new PropertyReference1Impl(FolderPickerDialog.class, "container", "getContainer()Lcore/kit/widget/state/StateLayout;", 0), new PropertyReference1Impl(FolderPickerDialog.class, "toolbar", "getToolbar()Lcore/writer/widget/CoreBar;", 0), new PropertyReference1Impl(FolderPickerDialog.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0)};

    public static final Companion companion = new Companion();

    /**
     * The external storage root is computed on first access without synchronization and then
     * reused for the start folder and the top check.
     */
    public final kotlin.Lazy storageRootLazy;

    public final int layoutRes24;
    /**
     * Optional check run by confirmSelection on the current folder. When it is null, confirming
     * always dismisses.
     */
    public Function1<? super File, Boolean> filter;
    public final LazyView containerDelegate;
    public final LazyView toolbarDelegate;
    public final LazyView recyclerViewDelegate;
    public final MultiTypeAdapter adapter;
    public final kotlin.Lazy comparatorLazy;
    /**
     * Navigation history of folders. Its current entry is the folder on screen, and it is the
     * target of confirm and open actions.
     */
    public final BoundedHistory<File> fileLoader;


    @Override
    public void dismiss() {
        // Dropping the filter on dismiss releases the caller's callback along with the dialog.
        filter = null;
        super.dismiss();
    }

    public FolderPickerDialog() {
        this.storageRootLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, FolderPickerDialog::getExternalStorageRoot);
        this.layoutRes24 = AppResourceIds.dialogFolderPicker;
        this.containerDelegate = ViewBinder2.bindDefault(this, ResourceIds11.container, null, 2, null);
        this.toolbarDelegate = ViewBinder2.bindDefault(this, ResourceIds11.toolbar, null, 2, null);
        this.recyclerViewDelegate = ViewBinder2.bindDefault(this, ResourceIds11.recyclerView, null, 2, null);
        // The folders are listed as single text rows (FileAdapter2).
        MultiTypeAdapter listAdapter = new MultiTypeAdapter();
        listAdapter.register(File.class, new FileAdapter2());
        this.adapter = listAdapter;
        // The dialog registers itself as listener so that folder changes in the history reach
        // onChanged.
        BoundedHistory<File> history = new BoundedHistory<>(0, 1, null);
        history.setListener(this);
        this.fileLoader = history;
        this.comparatorLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, FolderPickerDialog::defaultComparator);
    }

    public static File getExternalStorageRoot() {
        return Environment.getExternalStorageDirectory();
    }

    private final File getStorageRoot() {
        return (File) this.storageRootLazy.getValue();
    }

    private final StateLayout getContainer10() {
        return (StateLayout)
            this.containerDelegate.getValue(this, viewProperties3[0]);
    }

    public final CoreBar getToolbar11() {
        return (CoreBar)
            this.toolbarDelegate.getValue(this, viewProperties3[1]);
    }

    private final RecyclerView getRecyclerView11() {
        return (RecyclerView) this.recyclerViewDelegate.getValue(this, viewProperties3[2]);
    }

    public final Comparator<File> getComparator() {
        return (Comparator<File>) this.comparatorLazy.getValue();
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes24;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The getClass call is a null check: a null item throws NullPointerException here.
        menuItem.getClass();
        int itemId = menuItem.getItemId();
        // The two menu ids are handled here and return true. Any other id goes to the superclass.
        if (itemId == ResourceIds12.menuOpenSubdirectory) {
            this.openSubdirectory();
        } else if (itemId == ResourceIds12.menuConfirm) {
            this.confirmSelection();
        } else {
            return super.onOptionsItemSelected(menuItem);
        }

        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MenuInflater menuInflater;
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        this.getToolbar11().setTitle(ResourceIds10.folderPickerTitle);
        this.getToolbar11().setNavigationIcon(DrawableIds2.navigationIcon);
        this.getToolbar11().setNavigationOnClickListener(clicked -> dismissOnClick(this, clicked));
        Activity activity = this.getActivity();
        // If the dialog has no activity, or the activity gives no inflater, a MenuInflater on the
        // app context is used so the toolbar menu is still filled.
        if (activity == null || (menuInflater = activity.getMenuInflater()) == null) {
            menuInflater = new MenuInflater(CoreApp.Companion.getContext());
        }
        menuInflater.inflate(ResourceIds6.menuRes, this.getToolbar11().getMenu());
        this.getToolbar11().setOnMenuItemClickListener(menuItem -> onMenuItemClick(this, menuItem));
        VersionBridge successCase = VersionBridge.instance;
        // Without the grant, the list stays in loading state. The request uses code 1, which is
        // the code onActivityResult checks.
        if (!successCase.getImpl().isGranted()) {
            this.getContainer10().showLoading();
            PaywallLauncher.launch(successCase.getImpl(), this, 1, null, 4, null);
        }
    }

    @Override
    public void refresh() {
        // Does nothing until the grant exists. After that, it redraws the current folder, or opens
        // the storage root if nothing has been pushed yet.
        super.refresh();
        if (!VersionBridge.instance.getImpl().isGranted()) {
            return;
        }
        File tmp = this.fileLoader.getCurrent();
        if (tmp != null) {
            this.onChanged(tmp);
        } else {
            this.fileLoader.push(this.getStorageRoot());
        }
    }

    @Override
    public boolean handleKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        // On the back key, the result of pop is returned as whether the key
        // was consumed.
        dialog.getClass();
        event.getClass();
        // The back key walks up the folder history.
        return keyCode == KeyEvent.KEYCODE_BACK ? this.fileLoader.pop() : super.handleKeyEvent(dialog, keyCode, event);
    }

    @Override
    public void onItemClick(View view, int index) {
        view.getClass();
        Object item = this.adapter.getItem(index);
        // Only directory items are pushed, so clicks on anything else change nothing.
        File tmp = item instanceof File && ((File) item).isDirectory() ? (File) item : null;
        if (tmp != null) {
            this.fileLoader.push(tmp);
        }
    }

    @Override
    public void onChanged(File file) {
        file.getClass();
        CoreBar toolbar = this.getToolbar11();
        File storageRoot = this.getStorageRoot();
        storageRoot.getClass();
        // The top check compares with the storage root through FileUtils rather than by name.
        boolean isTop = FileUtils.isSameFile(file, storageRoot);
        // The storage root shows a fixed label instead of its folder name.
        String rootName = AppContext2.getContext().getString(ResourceIds10.storageRootName);
        String name = file.getName();
        toolbar.setSubtitle(!isTop ? name : rootName);
        // listFiles returns null when the folder cannot be read. The null case falls through to an
        // empty list, which shows the empty state.
        File[] files = file.listFiles(FileType.DIR);
        List<File> list = null;
        if (files != null) {
            list = kotlin.collections.ArraysKt.toMutableList(files);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        kotlin.collections.CollectionsKt.sortWith(list, this.getComparator());
        // The layout manager, adapter and click listener are set again on every render before the
        // items are replaced.
        this.setupRecyclerView();
        this.adapter.setItems(list);
        if (this.adapter.isEmpty()) {
            this.getContainer10().showEmpty();
        } else {
            this.getContainer10().showContent();
        }
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = this.getRecyclerView11();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        this.getRecyclerView11().setAdapter(this.adapter);
        this.adapter.setClickListener(this);
    }

    public final FolderPickerDialog withFilter(Function1<? super File, Boolean> filter) {
        filter.getClass();
        this.filter = filter;
        return this;
    }

    /**
     * Does nothing while the history is empty. With a filter that returns false, the dialog stays
     * open so the user can pick another folder. With a filter that returns true, the filter is
     * cleared and the dialog dismisses.
     */
    public final void confirmSelection() {
        File file = this.fileLoader.getCurrent();
        File tmp = file;
        if (tmp == null) {
            return;
        }
        Function1<? super File, Boolean> filter = this.filter;
        if (filter == null) {
            this.dismiss();
            return;
        }
        if (filter.invoke(tmp).booleanValue()) {
            this.filter = null;
            this.dismiss();
        }
    }

    /**
     * Opens a CacheToggleFragment for the current folder, passing the folder as arguments.
     * Existing arguments are merged. Otherwise the arguments are set only while the fragment is
     * neither added nor state-saved, because Fragment rejects setArguments after its state is
     * saved. When the fragment calls back, this dialog refreshes.
     */
    public final void openSubdirectory() {
        File file = this.fileLoader.getCurrent();
        File tmp = file;
        if (tmp == null) {
            return;
        }
        File dir = tmp.isDirectory() ? tmp : null;
        if (dir == null) {
            return;
        }
        Bundle args = new TargetDirCategory(dir).toBundle();
        CacheToggleFragment dialog = new CacheToggleFragment();
        Bundle existingArgs = dialog.getArguments();
        if (existingArgs != null) {
            existingArgs.putAll(args);
        } else if (!dialog.isAdded() && !dialog.isStateSaved()) {
            dialog.setArguments(args);
        }
        dialog.setCallback(selected -> refreshOnSelect(this, selected)).showInActivity(this.getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the storage grant. If granted, the SET_HOME state is stored as true,
        // the content is shown and browsing starts at the root. If denied, false is stored and the
        // loading state remains. Any other request code dismisses the dialog.
        if (requestCode == 1) {
            if (VersionBridge.instance.getImpl().isGranted()) {
                PropertyRegistry.getState().update(SettingsKey.Type.SET_HOME, true);
                this.getContainer10().showContent();
                File storageRoot = this.getStorageRoot();
                storageRoot.getClass();
                this.fileLoader.push(storageRoot);
                return;
            }
            PropertyRegistry.getState().update(SettingsKey.Type.SET_HOME, false);
        } else {
            this.dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StyleDefaults.applyBaseStyle(this.getStyle());
        // The dialog is sized to 80 percent of the width.
        DialogStyler.withWidthPercent(this.getStyle(), 0.8F);
        this.getStyle().setAnimStyle(StyleIds3.style1);
    }

    public static Unit refreshOnSelect(FolderPickerDialog ke, File file) {
        file.getClass();
        ke.refresh();
        return Unit.INSTANCE;
    }

    public static void dismissOnClick(FolderPickerDialog ke, View view) {
        ke.dismiss();
    }

    public static final boolean onMenuItemClick(FolderPickerDialog dialog, MenuItem item) {
        dialog.getClass();
        return dialog.onOptionsItemSelected(item);
    }

    /**
     * Folders are ordered by name, ascending.
     */
    public static Comparator defaultComparator() {
        return SortOrder2.NAME_ASC.getComparator();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
