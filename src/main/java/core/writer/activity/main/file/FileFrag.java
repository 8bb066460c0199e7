/*
 * Browses the device's folders as a list under a clickable path bar and acts on the files in them.
 * Opening a file picks an editor, image viewer or detail screen from its detected type. Folder
 * creation, copying, moving and deletion run through dialogs or background tasks; each successful
 * change is announced with FileOptBroadcast and the list is then refreshed. The current directory
 * is held by the base class, and every change of it resets both list controllers and updates the
 * empty-state view. setupViews uses the bound pathBar, so view binding has to happen before it
 * runs.
 */
package core.writer.activity.main.file;

import android.os.Bundle;
import androidx.appcompat.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import core.base.callback.Callback;
import core.base.util.ArrayUtil;
import core.base.util.FileUtil;
import core.base.util.text.CharsetUtil;
import core.writer.R;
import core.writer.activity.ImageActivity;
import core.writer.activity.detail.DetailActivity;
import core.writer.activity.dlg.DeleteDialog;
import core.writer.activity.dlg.DirChooserDialog;
import core.writer.activity.dlg.NewFolderDialog;
import core.writer.activity.edit.EditActivity;
import core.writer.activity.main.MainFrag;
import core.writer.config.AppConfig;
import core.writer.config.ChoiceDialog;
import core.writer.config.option.SortMode;
import core.writer.task.CopyTask;
import core.writer.task.MoveTask;
import core.writer.task.base.TaskRunner;
import core.writer.tracking.Analytics;
import core.writer.util.MessageUtil;
import core.writer.util.file.FileOptArgs;
import core.writer.util.file.FileOptBroadcast;
import core.writer.util.file.FileType;
import core.writer.view.FileListController;

import java.io.File;
import java.util.List;

public class FileFrag extends BaseFileFrag implements FilePathBar.PathSelectListener{

    public static final String TAG = "FileFrag";
    /**
     * Controller supplied by the enclosing MainFrag for the list; it is reset together with
     * pathController on every directory change.
     */
    FileListController mainFileController;
    /**
     * Second controller over the same list view, linked to the path bar; it is reset along with
     * mainFileController.
     */
    FileListController pathController;

    @Override
    public void onCreateList(Bundle savedInstanceState) {
        super.onCreateList(savedInstanceState);
        setListViewId(R.id.listView_frag_file);
    }

    @BindView(R.id.viewGroup_frag_file)
    FrameLayout containerLayout;
    @BindView(R.id.textView_frag_file_empty)
    View emptyView;
    @BindView(R.id.filePathBar_frag_file_path)
    FilePathBar pathBar;

    @Override
    public void setupViews(View rootView, Bundle savedInstanceState) {
        super.setupViews(rootView, savedInstanceState);
        // Both controllers wrap getListView(), so the list must already exist by this point; the
        // parent MainFrag builds the first one.
        mainFileController = findParent(MainFrag.class).createListController(getListView());
        pathController = FileListController.create(getListView(), pathBar , 0);
        // Registers this fragment for selections from path buttons and the path menu, then hands
        // the bar to the base class through attachPathBar.
        pathBar.setPathListener(this);
        attachPathBar(pathBar);
    }

    @Override
    public void onCreateTrack(Bundle savedInstanceState) {
        super.onCreateTrack(savedInstanceState);
        Analytics.of(s()).tracker().enterPage("file");
    }

    @Override
    protected void onDirChanged(File oldDir) {
        super.onDirChanged(oldDir);
        mainFileController.reset();
        pathController.reset();
        // Runs after the base has switched directories, so getItemCount() reflects the new folder:
        // zero items shows the empty text, and any other count hides it.
        emptyView.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVisibilityChanged(boolean visibleToUser) {
        super.onVisibilityChanged(visibleToUser);
        // Work happens only when the page becomes visible; hiding the page changes nothing here.
        if(visibleToUser) {
            refreshTitle();
            refreshOptionsMenu();
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Handles the two file-page items and passes every other id to the base, which decides the
        // return value for those.
        switch (item.getItemId()) {
            case R.id.action_frag_main_file_batch_operate:
                startBatchMode();
                return true;
            case R.id.action_frag_main_file_sort_mode:
                showSortDialog();
                return true;
            default:
                return super.onMenuItemSelected(item);
        }
    }

    @Override
    public boolean onActionModeCreate(ActionMode actionMode, Menu menu) {
        // The parent's file menu is opened before the base builds the action mode, the same as in
        // onActionModeCreateSelected below.
        findParent(MainFrag.class).openFileMenu();
        return super.onActionModeCreate(actionMode, menu);
    }

    @Override
    public boolean onActionModeCreateSelected(ActionMode actionMode, Menu menu, int count, List<File> selectedFiles) {
        findParent(MainFrag.class).openFileMenu();
        return super.onActionModeCreateSelected(actionMode, menu, count, selectedFiles);
    }

    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        super.onActionModeFinished(actionMode);
        if(actionMode.j() == null) {
            findParent(MainFrag.class).hideFileMenu();
        }
    }

    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        super.onActionModeStarted(actionMode);
        // Hides the parent's file menu once an action mode is running; onActionModeFinished hides
        // it again only under its own check.
        findParent(MainFrag.class).hideFileMenu();
    }

    @Override
    public boolean canNavigateBack() {
        // Back navigation goes to the base only when both checks hold; otherwise this page reports
        // that it cannot go back.
        if(F() && z().F()) {
            return super.canNavigateBack();
        }
        return false;
    }

    public void showSortDialog() {
        // Offers the SortMode values with the stored mode preselected; the chosen value is not
        // read by onSortModeChanged, which only refreshes the list.
        ChoiceDialog.newInstance(R.string.sort_mode, SortMode.class, AppConfig.get().getSortMode(), v -> onSortModeChanged(v))
                .show(this);
    }

    private void onSortModeChanged(Object sortModeValue) {
        refresh();
    }

    public void showCopyDialog() {
        // A copy needs an existing directory as its source; a null or non-directory current dir
        // only shows a message.
        final File file = getCurrentDir();
        if(file != null && file.isDirectory()) {
            DirChooserDialog.newInstance(file)
                    .setListener(dest -> onMoveTargetChosen(file, dest))
                    .show(this);
        } else {
            MessageUtil.get().show(R.string.cur_dir_is_not_available);
        }
    }

    private void onMoveTargetChosen(final File file, File dest) {
        // After a destination is chosen, openFile is called on it and an operation event is
        // broadcast with the current directory as source and the destination as the single target.
        openFile(dest);
        FileOptBroadcast.send(
                FileOptArgs.of(
                        file,
                        new File[]{dest}
                )
        );
    }

    public void showNewFolderDialog() {
        final File file = getCurrentDir();
        // Same guard as showCopyDialog: the dialog opens only when the current directory exists as
        // a directory.
        if(file != null && file.isDirectory()) {
            NewFolderDialog.newInstance(file)
                    .setListener(folder -> onFolderCreated(folder))
                    .show(this);
        } else {
            MessageUtil.get().show(R.string.cur_dir_is_not_available);
        }
    }

    /**
     * The created folder is not used here; the listing is reloaded so that it appears.
     */
    private void onFolderCreated(File folder) {
        refresh();
    }

    @Override
    protected void openFile(File file) {
        // Dispatches on the detected FileType: TXT goes to EditActivity, IMG to ImageActivity, and
        // every other type to DetailActivity.
        FileType fileType = FileType.of(file);
        switch (fileType) {
            case TXT: EditActivity.start(this, file); break;
            case IMG: ImageActivity.start(this, file);break;
            default: DetailActivity.start(this, file);break;
        }
    }

    @Override
    protected void deleteFiles(final File... files) {
        // Confirmation and deletion happen in DeleteDialog; the callback only reports the outcome,
        // broadcasts the files and refreshes the list in onFinish. The per-file boolean results
        // are not inspected, so a success reports every passed file.
        new DeleteDialog().setup(files, new Callback<boolean[]>() {
            @Override
            public void onSuccess(boolean[] booleans) {
                MessageUtil.get().show(R.string.del_successfully);
                FileOptBroadcast.send(FileOptArgs.of(files));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MessageUtil.get().show(R.string.failed_to_del);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refresh();
            }
        }).show(this);
    }

    @Override
    protected void copyFiles(final File dest, final File... files) {
        for(File file : files) {
            // A single rejected entry aborts the whole batch before any task is created, so
            // nothing is copied.
            if(dest.equals(file) || FileUtil.contains(file, dest)) {
                // these two folders are the same
                // or the later one is a sub folder of the previous one
                MessageUtil.get().show(R.string.failed_to_copy);
                return ;
            }
        }
        // The copy runs as a background task bound to this fragment with a progress display; the
        // trailing 1 and the default charset are passed through to CopyTask unchanged.
        TaskRunner.of(CopyTask.class)
                .create()
                .bind(this)
                .progress(u(), true)
                .callback(new Callback<File[]>() {
                    @Override
                    public void onSuccess(File[] copiedFiles) {
                        MessageUtil.get().show(R.string.copy_successfully);
                        // The broadcast names the destination and the source files, not the copied
                        // results in copiedFiles.
                        FileOptBroadcast.send(FileOptArgs.of(dest, files));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MessageUtil.get().show(R.string.failed_to_copy);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refresh();
                    }
                })
                .execute(new CopyTask.CopyParams(
                        dest,
                        files,
                        1,
                        CharsetUtil.getDefault()
                ));
    }

    @Override
    protected void moveFiles(final File dest, final File... files) {
        for(File file : files) {
            // The checks run file by file, and the first file that matches either case ends the
            // method.
            if(dest.equals(file) || FileUtil.contains(file, dest)) {
                // these two folders are the same
                // or the later one is a sub folder of the previous one
                MessageUtil.get().show(R.string.failed_to_move);
                return ;
            } else if(file.getParentFile().equals(dest)) {
                MessageUtil.get().show(R.string.move_successfully);
                return ;
            }
        }

        TaskRunner.of(MoveTask.class)
                .create()
                .bind(this)
                .progress(u(), true)
                .callback(new Callback<File[]>() {
                    @Override
                    public void onSuccess(File[] movedFiles) {
                        MessageUtil.get().show(R.string.move_successfully);
                        // The broadcast's source directory is the first file's parent, so the
                        // event treats all moved files as coming from that one folder; when there
                        // is no first file, nothing is broadcast.
                        final File file = ArrayUtil.first(files);
                        if(file != null) {
                            FileOptBroadcast.send(FileOptArgs.of(
                                    file.getParentFile(),
                                    dest,
                                    files));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MessageUtil.get().show(R.string.failed_to_move);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Reloads the listing once the task reports that it has finished.
                        refresh();
                    }
                })
                .execute(new MoveTask.MoveParams(
                        dest,
                        files,
                        1,
                        CharsetUtil.getDefault()
                ));
    }
}
