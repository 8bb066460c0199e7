/*
 * Binds the files page's list and path bar lazily and wraps the bar in a TouchTrigger that watches
 * the list's scrolling. The trigger's hide() runs on every load, failed load and reset. A folder
 * chosen from the bar's menu, from storage access or from an activity result goes through
 * onFileSelected, which passes it to the page's FileHolder component. For external storage,
 * permission is checked first; without it a dialog asks for access, and its result returns through
 * handleActivityResult under request code 1. onCreate registers for those results with the owner's
 * dispatcher.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import core.writer.widget.FilePathBar;

import java.io.File;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The files page's path bar: it shows the folder the explorer loaded, opens a folder tapped on it
 * or one of the places its menu offers, and slides away while the list scrolls.
 */
public final class FileExplorerFragment extends BaseFragment3 implements StateController, FilePathBar.Callback, ExplorerListener, ListModeListener,
        ActivityResultListener {


	/**
	 * Bound to the RECYCLER_VIEW id and read through the first entry of
	 * recyclerViewAndPathBarDelegates.
	 */
	public final LazyView recyclerView = ViewBinder2.bindDefault(this, ResourceIds11.RECYCLER_VIEW, null, 2, null);

	public final LazyView pathBar = ViewBinder2.bindDefault(this, ResourceIds11.PATH_BAR, null, 2, null);
	/**
	 * Built on first use with no locking (LazyThreadSafetyMode.NONE), so it is meant for one
	 * thread; it wraps the path bar, which must already be bound by then.
	 */
	public final Lazy state =
			LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TouchTrigger(FileExplorerFragment.this.getPathBar2()));
	/**
	 * Kept so onReady can give the trigger the last value passed to setStatic, even if that call
	 * came first.
	 */
	public boolean selectable = true;

	private final RecyclerView getRecyclerView6() {
		// Index 0 matches the recyclerView property reference, and index 1 matches pathBar.
		return (RecyclerView) this.recyclerView.getValue(this, FileExplorerFragment.recyclerViewAndPathBarDelegates[0]);
	}

	public final FilePathBar getPathBar2() {
		return (FilePathBar) this.pathBar.getValue(this, FileExplorerFragment.recyclerViewAndPathBarDelegates[1]);
	}

	public final TouchTrigger getState() { return (TouchTrigger)this.state.getValue(); }

	@Override
	public void onDestroyed() { super.onDestroyed(); }

	@Override
	public boolean handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// request code 1 is the storage access request made from checkStorageAccess
		if (requestCode == 1) {
			// Access is re-read from the permission rather than taken from resultCode, so a denied
			// request only turns the mode off.
			if (VersionBridge.instance.getImpl().isGranted()) {
				final File externalStorageDirectory = Environment.getExternalStorageDirectory();
				FileExplorerFragment.this.onFileSelected(externalStorageDirectory);
				PropertyRegistry.getState().setEnabled(Features.Mode.FILE_EXPLORER, true);
			} else {
				PropertyRegistry.getState().setEnabled(Features.Mode.FILE_EXPLORER, false);
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ResultDispatcherHost dispatcherHost;
		Object host = this.getOwner();
		if (host instanceof ResultDispatcherHost) {
			dispatcherHost = (ResultDispatcherHost) host;
		} else {
			dispatcherHost = null;
		}

		if (dispatcherHost != null) {
			dispatcherHost.getResultDispatcher().register(this, null);
		}

	}

	@Override
	public void onModeChanged(final SelectionMode mode) { this.getPathBar2().setForbiddenModeEnable(mode == SelectionMode.SELECTING); }

	@Override
	public void onReady() {
		// Once the views are bound: the bar, its trigger and the list's scroll listener are set up
		// once.
		super.onReady();
		this.getState().scaleTrigger(true);
		this.getState().setEnabledQuiet(this.selectable);
		this.getState().attachTo(this.getRecyclerView6());
		this.getPathBar2().setCallback(this);
		// The page state is set only when a StateHolder4 component is found; otherwise this step
		// is skipped.
		final StateHolder4 stateHolder = this.events().findComponent(StateHolder4.class);
		if (stateHolder != null) {
			stateHolder.setState(ResourceIds11.FILE_EXPLORER);
		}

	}


	@Override
	public void onLoaded(final ImportSession dataSource, final boolean forward) {
		// Shows the bar again before it shows the new directory.
		this.getState().hide();
		this.getPathBar2().setPath(dataSource.getFolder());
	}

	@Override
	public void onLoadFailed() {
		this.getState().hide();
	}

	@Override
	public void onFileSelected(final File file) {
		this.events().requireComponent(FileHolder.class).setFile(file);
	}


	public FileExplorerFragment() {}

	/**
	 * On its first call it marks the storage guide as shown. It then opens external storage at
	 * once if permission is granted, and otherwise shows the permission dialog.
	 */
	public final void checkStorageAccess() {
		if (!MmkvConfigStore.getNativeValue().getShownStorageGuide2()) {
			MmkvConfigStore.getNativeValue().setShownStorageGuide(true);
		}

		if (!VersionBridge.instance.getImpl().isGranted()) {
			// The message is the permission text and its detail, joined by a blank line.
			final String message = LocaleResourceCache.getCurrentResources().getString(StringIds.STORAGE_PERMISSION_MESSAGE)
					+ "\n\n" + LocaleResourceCache.getCurrentResources().getString(StringIds.STORAGE_PERMISSION_DETAIL);
			DialogBuilder.setNegativeButtonDefaults(new DialogBuilder(Integer.valueOf(StringIds.STORAGE_PERMISSION_TITLE), null, null, message,
					null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, -10, 3, null).setPositiveButton(StringIds.GRANT,
					() -> {
						// Request code 1 here must match the check in handleActivityResult, or the
						// grant result would not be recognised.
						PaywallLauncher.launch(VersionBridge.instance.getImpl(), FileExplorerFragment.this, 1, null, 4, null);
						return Unit.INSTANCE;
					}), StringIds.CANCEL, null, 2, null).showOrNull(this.getActivity());
		} else {
			final File externalStorageDirectory = Environment.getExternalStorageDirectory();
			FileExplorerFragment.this.onFileSelected(externalStorageDirectory);
		}

	}

	@Override
	public void setStatic(final boolean isSelectable) {
		this.selectable = isSelectable;
		if (!isSelectable) {
			this.getState().hide();
		}

		this.getState().setEnabledQuiet(isSelectable);
	}

	@Override
	public void reset() { this.getState().hide(); }


	@Override
	public void onViewCreated(final View view) {
		// The popup is aligned to the start on both axes. Items appear in this order: primary
		// directory, the internal folder when offered, then external storage.
		ChainBuilder menu = new ChainBuilder(null, null, 3, null);
		PopupPositioner positioner = menu.getOrCreateCache();
		Alignment alignment = Alignment.ALIGN_START;
		positioner.setHorizontalAlign(alignment);
		positioner.setVerticalAlign(alignment);
		SectionExt.addItem$default(menu, StringIds.PRIMARY_DIRECTORY, null, null, () -> {
			FileExplorerFragment.this.onFileSelected(AppDirectories.INSTANCE.resolveRootDir());
			return Unit.INSTANCE;
		}, 6, null);
		// The internal folder is offered only when the working folder is another one.
		if (!AppDirectories.INSTANCE.isHomeRoot()) {
			SectionExt.addItem$default(menu, StringIds.SELECT_INTERNAL, null, null, () -> {
				FileExplorerFragment.this.onFileSelected(AppDirectories.INSTANCE.getHomeDir());
				return Unit.INSTANCE;
			}, 6, null);
		}

		// This goes through checkStorageAccess so that permission is checked before the folder
		// opens.
		SectionExt.addItem$default(menu, StringIds.EXTERNAL_STORAGE, null, null, () -> {
			FileExplorerFragment.this.checkStorageAccess();
			return Unit.INSTANCE;
		}, 6, null);
		menu.buildAndBind(this, view);
	}

	/**
	 * Entry order must match the indexes the getters use: 0 for the list and 1 for the path bar.
	 */
	public static final KProperty[] recyclerViewAndPathBarDelegates = {new PropertyReference1Impl(FileExplorerFragment.class,
					"recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0),
			new PropertyReference1Impl(FileExplorerFragment.class,
					"pathBar", "getPathBar()Lcore/writer/widget/FilePathBar;", 0)
	};

}
