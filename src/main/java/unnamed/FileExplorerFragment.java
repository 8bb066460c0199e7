package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import core.writer.widget.FilePathBar;

import java.io.File;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * UI to explore and select a file.
 */
public final class FileExplorerFragment extends BaseFragment3 implements StateController, FilePathBar.Callback, FileListListener,
        FileMenuListener, ActivityResultHandler2 {


	public final LazyView recyclerView = ViewBinder2.bindView(this, ResourceIds11.RECYCLER_VIEW, null, 2, null);

	public final LazyView pathBar = ViewBinder2.bindView(this, ResourceIds11.PATH_BAR, null, 2, null);
	/**
	 * The state is built from the path bar, so first access needs the view bound. NONE skips
	 * locking, so use it from one thread only.
	 */
	public final Lazy state =
			LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ScrollCoordinatorModel(FileExplorerFragment.this.getPathBar2()));
	public boolean selectable = true;

	private final RecyclerView getRecyclerView6() {
		// Index 0 must stay the recyclerView entry of recyclerViewAndPathBarDelegates, and index 1
		// the pathBar entry.
		return (RecyclerView) this.recyclerView.getValue(this, FileExplorerFragment.recyclerViewAndPathBarDelegates[0]);
	}

	public final FilePathBar getPathBar2() {
		return (FilePathBar) this.pathBar.getValue(this, FileExplorerFragment.recyclerViewAndPathBarDelegates[1]);
	}

	public final ScrollCoordinatorModel getState() { return (ScrollCoordinatorModel)this.state.getValue(); }

	@Override
	public void onDestroyed() { FileListListener.super.onDestroyed(); }

	@Override
	public boolean handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// request code 1 is the storage access request made from checkStorageAccess
		if (requestCode == 1) {
			// Access is re-read from the config rather than taken from resultCode, so a denied
			// request only turns the mode off.
			if (ConfigProvider2.INSTANCE.getConfig().isEnabled()) {
				final File externalStorageDirectory = Environment.getExternalStorageDirectory();
				FileExplorerFragment.this.onFileSelected(externalStorageDirectory);
				PropertyRegistry.getState().setEnabled(Features.Mode.FILE_EXPLORER, true);
			} else {
				PropertyRegistry.getState().setEnabled(Features.Mode.FILE_EXPLORER, false);
			}

			// Only request code 1 is consumed; other codes return false and stay open to other
			// handlers.
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onCreated(final Bundle savedInstanceState) {
		super.onCreated(savedInstanceState);
		ResultDispatcherHost dispatcherHost;
		Object host = this.getParentHost();
		// If the parent host is not a ResultDispatcherHost, this fragment is registered with no
		// dispatcher.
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
	public void onStarted() {
		super.onStarted();
		this.getState().setStatic(true);
		// Reapplies the flag last stored by setStatic, which may have been called before the state
		// was set up here.
		this.getState().setSelectable(this.selectable);
		// The state is configured before its adapter is attached, so the list starts with those
		// settings.
		this.getRecyclerView6().setAdapter(this.getState().getDelegate().getAdapter());
		this.getPathBar2().setCallback(this);
		final StateHolder4 stateHolder = this.getComponents().get(StateHolder4.class);
		if (stateHolder != null) {
			stateHolder.setState(ResourceIds11.FILE_EXPLORER);
		}

	}


	@Override
	public void onPathChanged(final FileDataSource dataSource, final boolean forward) {
		// Clears the current state before the path bar shows the new directory.
		this.getState().clear();
		this.getPathBar2().setPath(dataSource.getFile());
	}

	@Override
	public void onFileSelected(final File file) {
		this.events().get(BookSource.class).setDefault(file);
	}


	public FileExplorerFragment() {}

	public final void checkStorageAccess() {
		if (!MmkvConfigStore.getNativeValue().isEnabled()) {
			MmkvConfigStore.getNativeValue().setEnabled(true);
		}

		// Without access, a dialog explains why. GRANT requests it with code 1, which
		// handleActivityResult checks for.
		if (!ConfigProvider2.INSTANCE.getConfig().isEnabled()) {
			final String message = LocaleResourceCache.getCurrentResources().getString(StringIds.STORAGE_PERMISSION_MESSAGE)
					+ "\n\n" + LocaleResourceCache.getCurrentResources().getString(StringIds.STORAGE_PERMISSION_DETAIL);
			DialogBuilder.setNegativeButtonDefaults(new DialogBuilder(Integer.valueOf(StringIds.STORAGE_PERMISSION_TITLE), null, null, message,
					null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, -10, 3, null).setPositiveButton(StringIds.GRANT,
					() -> {
						AccessConfig.request(ConfigProvider2.INSTANCE.getConfig(), FileExplorerFragment.this, 1, null, 4, null);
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
		// Turning selection off also clears the state, so nothing stays selected.
		if (!isSelectable) {
			this.getState().clear();
		}

		this.getState().setSelectable(isSelectable);
	}

	@Override
	public void reset() { this.getState().clear(); }


	@Override
	public void onViewCreated(final View view) {
		RequestHandlerChain menu = new RequestHandlerChain(null, null, 3, null);
		PopupPositioner positioner = menu.getPositioner();
		Alignment alignment = Alignment.ALIGN_START;
		positioner.setHorizontalAlign(alignment);
		positioner.setVerticalAlign(alignment);
		SectionExt.addItem(menu, StringIds.PRIMARY_DIRECTORY, null, null, () -> {
			FileExplorerFragment.this.onFileSelected(SessionManager2.getSession().getPrimaryDirectory());
			return Unit.INSTANCE;
		}, 6, null);
		// The secondary directory entry is offered only when the session is not available.
		if (!SessionManager2.getSession().isAvailable()) {
			SectionExt.addItem(menu, StringIds.SELECT_INTERNAL, null, null, () -> {
				FileExplorerFragment.this.onFileSelected(SessionManager2.getSession().getSecondaryDirectory());
				return Unit.INSTANCE;
			}, 6, null);
		}

		SectionExt.addItem(menu, StringIds.EXTERNAL_STORAGE, null, null, () -> {
			FileExplorerFragment.this.checkStorageAccess();
			return Unit.INSTANCE;
		}, 6, null);
		menu.dispatchToView(this, view);
	}

	/**
	 * The entry order must match the indexes used by getRecyclerView6 (0) and getPathBar2 (1).
	 */
	public static final KProperty<Object>[] recyclerViewAndPathBarDelegates = {new PropertyReference1Impl(FileExplorerFragment.class,
					"recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0),
			new PropertyReference1Impl(FileExplorerFragment.class,
					"pathBar", "getPathBar()Lcore/writer/widget/FilePathBar;", 0)
	};

}
