/*
 * Runs the file-manager panel: the current directory's entries with a path bar, an empty-state
 * view and actions to open, create, delete, copy and move files. Listing and selection come from
 * BaseListFragment; this class supplies the actions and reacts to each load by resetting the two
 * ViewHelper offset controllers and toggling the empty view. New files, deletions, copies and
 * moves are recorded through FileList before or along with a refresh, and when d(boolean) receives
 * true the current directory is reloaded and pending file changes applied. The path bar reports
 * chosen paths and, as a selection-mode listener, follows batch mode.
 */
package core.writer.activity.main.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import core.common.task.TaskCallback;
import core.common.util.ArrayUtils;
import core.common.util.FileOps;
import core.common.util.concurrent.Schedulers;
import core.writer.R;
import core.writer.activity.ImageActivity;
import core.writer.activity.detail.DetailActivity;
import core.writer.activity.dlg.DeleteTask;
import core.writer.activity.dlg.DirPickerDialog;
import core.writer.activity.dlg.NewFolderDialog;
import core.writer.activity.edit.EditActivity;
import core.writer.config.AppConfig;
import core.writer.config.ConfigDialog;
import core.writer.config.option.SortMode;
import core.writer.task.CopyTask;
import core.writer.task.MoveTask;
import core.writer.track.Tracker;
import core.writer.util.Toaster;
import core.writer.util.file.FileList;
import core.writer.util.file.FileType;
import core.writer.view.ViewHelper;

import java.io.File;
import java.util.List;
import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.LifecycleOwner;

/**
 * 文件管理面板
 */
public class FileFrag
        extends BaseListFragment
        implements FilePathBar.OnPathSelectedListener {
    public static final String TAG = "FileFrag";

    @BindView(R.id.viewGroup_frag_file)
    FrameLayout containerLayout;

    // 文件路径栏
    @BindView(R.id.filePathBar_frag_file_path)
    FilePathBar pathBar;

    @BindView(R.id.textView_frag_file_empty)
    View emptyView;

    ViewHelper
            /**
             * MainFrag提供的位移控制器
             */
            mainFragHelper,
            /**
             * pathBar的位移控制器
             */
            pathBarHelper;

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        setListViewId(R.id.listView_frag_file);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mainFragHelper comes from the enclosing MainFrag, so the fragment must sit inside one;
        // pathBarHelper links the path bar to the list.
        mainFragHelper = findParent(MainFrag.class)
                .createFileHelper(getListView());
        pathBarHelper = ViewHelper.create(getListView(), pathBar, 0);

        // The path bar reports taps back to this fragment, and as a selection-mode listener it
        // enters forbidden mode when the mode becomes 1, ignoring taps during batch selection.
        pathBar.setListener(this);
        addSelectionModeListener(pathBar);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        requestRefresh();

        // 追踪统计Frag的使用
        Tracker.getInstance()
                .getFragTracker().track("file");
    }

    @Override
    protected void onFilesLoaded(File target) {
        // After the base handling, both offset controllers are reset and the empty view shows only
        // when no entries were loaded.
        super.onFilesLoaded(target);

        // 刷新mainFragHelper，以便显示底部nav
        mainFragHelper.reset();
        pathBarHelper.reset();

        // empty
        emptyView.setVisibility(getDataCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void d(boolean visible) {
        super.d(visible);
        if (visible) {
            // 刷新最新创建的文件
            reloadCurrentDir();
            applyFileChanges();
        }
    }

    /* ======================== 选项菜单 ======================= */

    @Override
    public boolean a(MenuItem item) {
        // The two ids handled here consume the event; any other item goes to the base class.
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_frag_main_file_batch_operate:
                startBatchMode();
                return true;
            case R.id.action_frag_main_file_sort_mode:
                showSortDialog();
                return true;
        }

        return super.a(item);
    }

    /* ===================== 工具栏显示 ======================= */

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Creating and preparing the action mode both ask MainFrag to show its file menu before
        // the base logic runs, while onActionModeStarted hides it again.
        findParent(MainFrag.class).showFileMenu();
        return super.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu, int checkedCount, List<File> files) {
        findParent(MainFrag.class).showFileMenu();
        return super.onPrepareActionMode(mode, menu, checkedCount, files);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        // MainFrag's file menu is hidden only when mode.j() returns null.
        if (mode.j() == null) {
            findParent(MainFrag.class).hideFileMenu();
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);

        findParent(MainFrag.class).hideFileMenu();
    }

    @Override
    public boolean isBackHandled() {
        // All three conditions must hold; F() and z().F() are checked before the base class is
        // asked.
        return F() && z().F() && super.isBackHandled();
    }

    /* ===================== 选项的响应方法 ===================== */

    /**
     * 显示排序选项对话框
     */
    public void showSortDialog() {
        // onSortChanged ignores the value it receives and only refreshes; FileAdapter.loadFiles
        // reads the sort mode from AppConfig on every load.
        ConfigDialog.newInstance(R.string.sort_mode, SortMode.class, AppConfig.getInstance().getSortMode(), this::onSortChanged)
                .show(u());
    }

    private void onSortChanged(Object mode) {
        // 重新显示
        refresh();
    }

    /**
     * 显示新建文件对话框
     */
    public void showNewFileDialog() {
        // A null or non-directory current directory stops here with a toast, before any dialog
        // opens.
        File curDir = getCurrentDir();
        if (curDir == null || !curDir.isDirectory()) {
            Toaster.getInstance().show(R.string.cur_dir_is_not_available);
            return;
        }

        // The listener captures curDir, so the new file is recorded against the directory shown
        // when the dialog opened.
        DirPickerDialog.newInstance(curDir)
                .setListener(file -> onNewFileCreated(curDir, file))
                .show(u());
    }

    /**
     * 打开新建的文件并记录文件变化
     *
     * @param curDir 当前目录
     * @param file   新建的文件
     */
    private void onNewFileCreated(File curDir, File file) {
        // 打开文件
        openFile(file);

        // 加入文件变化表中
        FileList.added(curDir, new File[]{file})
                .commit();
    }

    public void showNewFolderDialog() {
        File curDir = getCurrentDir();
        if (curDir == null || !curDir.isDirectory()) {
            Toaster.getInstance().show(R.string.cur_dir_is_not_available);
            return;
        }

        // A new folder is not recorded through FileList, as new files are; the fragment only
        // refreshes.
        NewFolderDialog.newInstance(curDir)
                .setListener(this::onNewFolderCreated)
                .show(u());
    }

    private void onNewFolderCreated(File file) {
        // 刷新
        refresh();
    }

    @Override
    protected void openFile(File file) {
        // Text files open in the editor, images in ImageActivity, and any other type in
        // DetailActivity.
        FileType fileType = FileType.of(file);

        switch (fileType) {
            case TXT:
                EditActivity.start(this, file);
                break;
            case IMG:
                ImageActivity.start(this, file);
                break;
            default:
                DetailActivity.start(this, file);
                break;
        }
    }

    @Override
    protected void deleteFiles(File... files) {
        // FileList records the removal only in onSuccess, while the refresh sits in onFinish and
        // so is not tied to success.
        new DeleteTask()
                .setFiles(files, new TaskCallback<boolean[]>() {
                    @Override
                    public void onSuccess(boolean[] o) {
                        Toaster.getInstance().show(R.string.del_successfully);
                        // 处理文件变化
                        FileList.removed(files)
                                .commit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toaster.getInstance().show(R.string.failed_to_del);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // 刷新
                        FileFrag.this.refresh();
                    }
                })
                .show(u());
    }

    @Override
    protected void copyFiles(File dest, File... files) {
        // 不能复制自己，不能复制自己的子目录
        for (File file : files) {
            // Copying a file onto itself or into one of its own descendants refuses the whole
            // batch before any task starts. Example: copying /a into /a/b fails because /a is an
            // ancestor of /a/b.
            if (dest.equals(file) || FileOps.isAncestorOf(file, dest)) {
                Toaster.getInstance().show(R.string.failed_to_copy);
                return;
            }
        }

        // The task is bound to this fragment's lifecycle and shows a progress dialog; on success
        // the source files are recorded as added under dest.
        CopyTask.INSTANCE.newTask()
                .bindLifecycle((LifecycleOwner) this)
                .showProgress(u(), true)
                .setCallback(new TaskCallback<File[]>() {
                    @Override
                    public void onSuccess(File[] o) {
                        Toaster.getInstance().show(R.string.copy_successfully);
                        // 复制后文件变化
                        FileList.added(dest, files)
                                .commit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toaster.getInstance().show(R.string.failed_to_copy);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // 刷新
                        FileFrag.this.refresh();
                    }
                })
                .execute(new CopyTask.Params[]{new CopyTask.Params(dest, files, 1, Schedulers.getDefault())});
    }

    @Override
    protected void moveFiles(File dest, File... srcFiles) {
        // 不能移动自己，不能移动自己的子目录
        for (File file : srcFiles) {
            // Same guard as copyFiles; in addition, if any source already has dest as its parent,
            // a success toast is shown and the method returns without starting MoveTask for any
            // file.
            if (dest.equals(file) || FileOps.isAncestorOf(file, dest)) {
                Toaster.getInstance().show(R.string.failed_to_move);
                return;
            } else if (file.getParentFile()
                    .equals(dest)) {
                Toaster.getInstance().show(R.string.move_successfully);
                return;
            }
        }

        MoveTask.INSTANCE.newTask()
                .bindLifecycle((LifecycleOwner) this)
                .showProgress(u(), true)
                .setCallback(new TaskCallback<File[]>() {
                    @Override
                    public void onSuccess(File[] o) {
                        Toaster.getInstance().show(R.string.move_successfully);
                        // 移动后文件变化
                        File file = ArrayUtils.first(srcFiles);
                        if (file != null) {
                            FileList.moved(file.getParentFile(), dest, srcFiles)
                                    .commit();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toaster.getInstance().show(R.string.failed_to_move);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // 刷新
                        FileFrag.this.refresh();
                    }
                })
                .execute(new MoveTask.Params[]{new MoveTask.Params(dest, srcFiles, 1, Schedulers.getDefault())});
    }
}
