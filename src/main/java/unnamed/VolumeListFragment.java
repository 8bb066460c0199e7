/*
 * Screen that lists volumes, lets the user select them and exports the selected files through a
 * floating action menu. The list stays empty until onComplete receives a ChildGroup. That call
 * creates the adapter, attaches it to the RecyclerView and then runs setupFab, which creates the
 * scroll coordinator. Most actions check isReady, which needs the adapter, the volumes and the
 * scroll coordinator to be set. The overridden pause, play and isPlaying methods switch selection
 * mode, select or clear all items, and report selection mode. Title updates go to every
 * VolumeMenuContract component whenever the selection or the mode changes.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import core.base.arch.activity.BaseActivity;
import core.writer.R;
import core.kit.widget.state.StateLayout;

import java.io.File;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class VolumeListFragment //
	extends BaseLayoutDelegate //
	implements KeyDispatcher.BackListener, PlaybackControls, ResultCallback10 {

	/**
	 * Each getter reads its LazyView with the entry at a fixed index here, so the order of entries
	 * must match the indices used by the getters below.
	 */
	public static final KProperty<?>[] delegateProperties = {
		new PropertyReference1Impl(VolumeListFragment.class, "container",
			"getContainer()Lcore/kit/widget/state/StateLayout;", 0),
		new PropertyReference1Impl(VolumeListFragment.class, "recyclerView",
			"getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0),
		new PropertyReference1Impl(VolumeListFragment.class, "fab",
			"getFab()Lcom/github/clans/fab/FloatingActionMenu;", 0),
		new PropertyReference1Impl(VolumeListFragment.class, "fabPDF",
			"getFabPDF()Lcom/github/clans/fab/FloatingActionButton;", 0),
		new PropertyReference1Impl(VolumeListFragment.class, "fabFile",
			"getFabFile()Lcom/github/clans/fab/FloatingActionButton;", 0) };

	public final int layoutRes = R.layout.fragment_volume_list;
	/**
	 * Each delegate resolves its view by id from this layout when its getter is first called.
	 */
	public final LazyView containerDelegate = ViewBinder2.bindDefault(this, R.id.loading_container, null, 2, null);
	public final LazyView recyclerViewDelegate = ViewBinder2.bindDefault(this, R.id.volume_list, null, 2, null);
	public final LazyView fabDelegate = ViewBinder2.bindDefault(this, R.id.fab_menu, null, 2, null);
	public final LazyView fabPdfDelegate = ViewBinder2.bindDefault(this, R.id.fab_pdf, null, 2, null);
	public final LazyView fabFileDelegate = ViewBinder2.bindDefault(this, R.id.fab_file, null, 2, null);

	/**
	 * Stays null until setupFab runs, so isReady is false before the first onComplete.
	 */
	public TouchTrigger scrollCoordinator;
	public ChildGroup volumes;
	public FileSelectionAdapter adapter;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		InsetsSetup.setupTop().attachTo(getContainer());
		InsetsSetup.setupBottom().bind().attachTo(getRecyclerView());
		getRecyclerView().setItemAnimator(null);
		// The dispatcher receives this fragment as a BackListener under key 1. Registration is
		// skipped when the host does not implement KeyDispatcherHost.
		Long key = 1L;
		Host seed = getHost();
		KeyDispatcherHost keyDispatcherHost = null;
		if (seed instanceof KeyDispatcherHost) {
			keyDispatcherHost = (KeyDispatcherHost) seed;
		}
		KeyDispatcherHost host = keyDispatcherHost;
		if (host != null) {
			host.getKeyDispatcher().register(this, key);
		}
	}

	@Override
	public void pause() {
		// Does nothing until the data has loaded, because the adapter and the coordinator would
		// still be null.
		if (!isReady()) {
			return;
		}
		if (!adapter.isSelectionMode()) {
			// Switch to selection mode
			BaseActivity activity = getBaseActivityOrNull();
			if (activity != null) {
				Toolbar toolbar = ToolbarKt.getToolbar(activity);
				if (toolbar != null) {
					toolbar.setTitle(StringIds.VOLUMES_TITLE);
				}
			}
			adapter.setSelectionMode(true);
			// While in selection mode the coordinator is enabled and the menu button is hidden.
			// Leaving the mode reverses both steps.
			scrollCoordinator.setEnabled(true);
			scrollCoordinator.hide();
		} else {
			adapter.setSelectionMode(false);
			events().forEachComponent(VolumeMenuContract.class, VolumeListFragment::updateTitle);
			scrollCoordinator.setEnabled(false);
			scrollCoordinator.show();
		}
	}

	@Override
	public boolean isPlaying() {
		// Returns false before loading, even though selection mode cannot be on yet.
		return isReady() && adapter.isSelectionMode();
	}

	@Override
	public boolean onBackPressed() {
		// Back is consumed only to close an open, visible menu. Otherwise false lets the press go
		// on to other handlers.
		if (getFab().getVisibility() == View.VISIBLE && getFab().isOpened()) {
			getFab().close(true);
			return true;
		}
		return false;
	}

	@Override
	public void play() {
		int position = getPosition();
		int duration = getDuration();
		// With 3 of 5 items counted the method selects all of them. With 5 of 5 it clears the
		// selection, so repeated calls toggle.
		if (position < duration) {
			adapter.selectAll();
		} else {
			adapter.deselectAll();
		}
	}

	public boolean isReady() {
		return scrollCoordinator != null && volumes != null && adapter != null;
	}

	@Override
	public void onComplete(ChildGroup result) {
		// Only the first result is used. Later results are ignored once the fragment is ready.
		if (isReady()) {
			return;
		}
		// Cache result
		volumes = result;
		// Initialize adapter
		adapter = new FileSelectionAdapter();
		// Each selection change refreshes the menu titles so their counts follow the adapter.
		adapter.setSelectionListener(() -> requestRefresh(VolumeListFragment.this));
		adapter.openDestination(result);
		// Set parameters to recycler view
		getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
		getRecyclerView().setAdapter(adapter);
		// Notify refresh
		events().forEachComponent(VolumeMenuContract.class, VolumeListFragment::updateTitle);
		// Must run last, because it creates the scroll coordinator that completes the isReady
		// state.
		setupFab();
	}

	/**
	 * Returns Unit so it fits the Kotlin function type that forEachComponent expects.
	 */
	private static Unit updateTitle(VolumeMenuContract menu) {
		menu.updateTitle();
		return Unit.INSTANCE;
	}

	private static Unit requestRefresh(VolumeListFragment fragment) {
		fragment.events().forEachComponent(VolumeMenuContract.class, VolumeListFragment::updateTitle);
		return Unit.INSTANCE;
	}

	@Override
	public void onSelectionToggled() {
		if (!isReady()) {
			return;
		}
		// If any folder is selected, folders are cleared. If none is selected, they are all
		// selected.
		if (adapter.hasSelectedFolder()) {
			adapter.collectAndDeselectFolders();
		} else {
			adapter.collectAndSelectFolders();
		}
	}

	@Override
	public void setSource(ChapterSortingMode source) {
		// Reloads the cached volumes into the adapter. The MANUALLY mode also clears the folders
		// and runs pause, which switches selection mode.
		adapter.openDestination(volumes);
		if (source == ChapterSortingMode.MANUALLY) {
			adapter.collectAndDeselectFolders();
			pause();
		}
	}

	@Override
	public StateLayout getQueue() {
		return getContainer();
	}

	@Override
	public boolean hasSelection() {
		return isReady() && adapter.hasSelectedFolder();
	}

	@Override
	public int getPosition() {
		// Selected file count, compared with the total in getDuration by play.
		return isReady() ? adapter.totalFileCount() : 0;
	}

	@Override
	public int getDuration() {
		return isReady() ? volumes.countItems() : 0;
	}

	public void exportVolumes(boolean toPdf, boolean check) {
		if (!isReady()) {
			return;
		}
		List<File> files = adapter.collectFiles();
		// An empty selection shows a toast and stops before any feature check.
		if (files.isEmpty()) {
			ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.NOTHING_SELECTED, null, 0, 6, null);
			return;
		}
		// When the feature is not unlocked, the view model handles the action and retries without the check
		if (check) {
			FeatureKey mode;
			if (toPdf) {
				mode = FeatureKey.EXPORT_PDF;
			} else {
				mode = FeatureKey.EXPORT_LONG_TEXT;
			}
			// The callback calls this method again with check set to false, so the export runs
			// only through the view model's navigation.
			ViewModels.obtainViewModel(this).navigateTo(mode, () -> {
				exportVolumes(toPdf, false);
				return Unit.INSTANCE;
			});
		} else {
			// A PDF export passes the files to onFilesAdded, and the other export passes them to
			// onFilesRemoved.
			FileListListener listener = events().requireComponent(FileListListener.class);
			if (toPdf) {
				listener.onFilesAdded(files);
			} else {
				listener.onFilesRemoved(files);
			}
		}
	}

	@Override
	public int getLayoutRes() {
		return layoutRes;
	}

	private StateLayout getContainer() {
		return (StateLayout) containerDelegate.getValue(this, delegateProperties[0]);
	}

	private RecyclerView getRecyclerView() {
		return (RecyclerView) recyclerViewDelegate.getValue(this, delegateProperties[1]);
	}

	public FloatingActionMenu getFab() {
		return (FloatingActionMenu) fabDelegate.getValue(this, delegateProperties[2]);
	}

	public void setupFab() {
		FloatingActionButton main = ViewUtils.getMenuButton(getFab());
		TouchTrigger coordinator = new TouchTrigger(main);
		// Links the menu button's scaling to the list's scrolling, which pause then enables or
		// disables.
		coordinator.scaleTrigger(true);
		coordinator.attachTo(getRecyclerView());
		scrollCoordinator = coordinator;
		InsetsSetup.setupBottom().attachTo(getFab());
		// Both buttons start an export that first goes through the feature check, using the
		// default throttle interval.
		ViewExtensionsKt.setThrottledClickListener$default(getFabPdf(), //
			it -> {
			exportVolumes(true, true);
		}, 0L, 2, null);
		ViewExtensionsKt.setThrottledClickListener$default(getFabFile(), //
			it -> {
			exportVolumes(false, true);
		}, 0L, 2, null);
		// The menu becomes visible only once the data has loaded and the listeners are set.
		getFab().setVisibility(View.VISIBLE);
		getFab().setIconAnimated(false);
	}

	public FloatingActionButton getFabPdf() {
		return (FloatingActionButton) fabPdfDelegate.getValue(this, delegateProperties[3]);
	}

	public FloatingActionButton getFabFile() {
		return (FloatingActionButton) fabFileDelegate.getValue(this, delegateProperties[4]);
	}

}
