/*
 * Shows the files of one folder in a list, with a path bar above it and menu actions for sorting
 * and batch operations. onViewCreated attaches three ListHelpers to the same RecyclerView: the
 * file list from FileViewModel, the path bar driven by list scrolling, and the selection helper.
 * It also registers two listeners on listenerHub, so folder changes move the path bar and mode
 * changes switch both the path bar and the file list. When the path bar reports a new folder,
 * onPathChanged refreshes all three helpers and shows the empty view if the folder holds no files.
 */
package core.writer.activity.main.write.file;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.writer.R;
import core.writer.widget.FilePathBar;

import app.common.host.track.Tracker;
import app.writer.analytics.Analytics;
import app.writer.analytics.event.page.PageType;
import app.writer.module.file.FileViewModel;
import app.writer.module.file.SelectHelper;
import app.writer.module.file.view.list.BaseListFrag;
import app.writer.module.file.view.list.FileListener;
import app.writer.setting.AppSettings;
import app.writer.setting.SortDialog;
import app.writer.setting.sort.SortMode;
import app.writer.ui.list.ListHelper;
import app.writer.ui.list.ScrollListener;

import java.io.File;

public class FileFrag extends BaseListFrag implements FilePathBar.PathChangeListener {

    @BindView
    public FilePathBar pathBar;
    @BindView
    public View emptyView;

    /**
     * Assigned in onViewCreated; onPathChanged refreshes all three, so it relies on the view
     * having been created first.
     */
    public ListHelper pathBarHelper;
    public ListHelper fileListHelper;
    public ListHelper selectHelper;

    public FileViewModel viewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.frag_file;
    }

    /**
     * Static accessor that the anonymous mode listener in onViewCreated uses to reach
     * fileListHelper.
     */
    public static ListHelper getFileListHelper(FileFrag fragment) {
        return fragment.fileListHelper;
    }

    /**
     * Fetches FileViewModel through getHelper on the first call and caches it in viewModel, so
     * later calls return the same instance.
     */
    public final FileViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = getHelper(FileViewModel.class);
        }
        return viewModel;
    }

    /**
     * Stores the picked mode in the shared AppSettings first, then reloads the files.
     */
    private void applySortMode(SortMode sortMode) {
        AppSettings.getInstance().setSortMode(sortMode);
        reloadFiles();
    }

    public final void showSortDialog() {

        FragmentActivity activity = getActivity();
        // With no attached activity the dialog has nothing to show on, so the call does nothing.
        if (activity == null) {
            return;
        }

        // The dialog starts on the currently saved mode and hands the user's pick to
        // applySortMode.
        SortDialog dialog = SortDialog.newInstance(
                R.string.sort_mode,
                SortMode.class,
                AppSettings.getInstance().getSortMode(),
                this::applySortMode
        );
        dialog.show(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The tracker is bound to the page view before files load, and the page event is sent
        // after loading starts.
        getHelper(Tracker.class).bind(getPageView());
        loadFiles();
        Analytics.getInstance().trackPage(PageType.FILE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.frag_write_file, menu);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment ends any running batch operation, so batch state does not stay
        // active while the list is out of sight.
        if (hidden) {
            getActionHelper().exitBatch();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_frag_write_file_sort_mode: {
                showSortDialog();
                return true;
            }

            case R.id.action_frag_write_file_batch_operate: {
                getActionHelper().startBatch();
                return true;
            }

            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public boolean isUserVisible() {

        // Hidden parent (e.g. an unselected tab) makes this fragment invisible to the user
        boolean isTabSelected = true;
        {
            Fragment parent = getParentFragment();
            if (parent != null && !parent.isVisible()) {
                isTabSelected = false;
            }
        }

        return isVisible() && isTabSelected && super.isUserVisible();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The list id is set before calling super, so it is already in place during the base class
        // setup; every helper below attaches to getRecyclerView().
        setRecyclerViewId(R.id.listView_frag_file);

        super.onViewCreated(view, savedInstanceState);

        {
            fileListHelper = getViewModel().createListHelper(getRecyclerView());
        }

        {
            pathBarHelper = new ListHelper(pathBar);
            pathBarHelper.setMode(0);

            RecyclerView recyclerView = getRecyclerView();
            // The listener comes from pathBarHelper and is initialised before being attached, so
            // scrolling the file list drives the path bar helper.
            ScrollListener scrollListener = pathBarHelper.createScrollListener();
            scrollListener.init();
            recyclerView.addOnScrollListener(scrollListener);
        }


        selectHelper = getHelper(SelectHelper.class).create(getRecyclerView());

        // Path bar changes come back to this fragment through onPathChanged.
        pathBar.setPathChangeListener(this);

        listenerHub.addListener(new FileListener() {

            @Override
            public void onFolderChanged(File newFolder) {
                pathBar.setPath(newFolder);
            }

            @Override
            public void onModeChanged(int mode) {
                // Forbidden mode is on only for mode 1; every other mode turns it off.
                pathBar.setForbiddenModeEnable(mode == 1);
            }
        });

        // The file list is only active in the normal mode (0)
        listenerHub.addListener(new FileListener() {

            @Override
            public void onModeChanged(int mode) {
                // Mode 0 re-enables the file list and refreshes it; any other mode, e.g. 1,
                // disables it and clears its items.
                if (mode == 0) {
                    ListHelper listHelper = getFileListHelper(FileFrag.this);
                    listHelper.setEnabled(true);
                    listHelper.refresh();
                } else {
                    ListHelper listHelper = getFileListHelper(FileFrag.this);
                    listHelper.setEnabled(false);
                    listHelper.clear();
                }
            }

            @Override
            public void onFolderChanged(File newFolder) {
            }
        });
    }

    @Override
    public void onPathChanged(File nextFolder) {

        // The base class handles the folder change first; then the file list, the selection and
        // the path bar are refreshed, in that order.
        super.onPathChanged(nextFolder);

        fileListHelper.refresh();
        selectHelper.refresh();
        pathBarHelper.refresh();

        // For example, a folder with 0 files shows the empty view, while one with 3 files hides it
        // with GONE, so it takes no space.
        emptyView.setVisibility(getFileCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
