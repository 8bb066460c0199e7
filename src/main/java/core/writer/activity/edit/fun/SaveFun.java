/*
 * Drives the edit screen's file lifecycle: it loads the file's text into the editor, writes it
 * back in the file's configured charset, autosaves after edits, and confirms before changes are
 * discarded. Load and save run as async tasks bound to this object, and their results come back
 * through the private callbacks. An undo-history component, reached through getFun as DirtyTracker
 * and SaveMarker, reports whether the text differs from the last save and calls onStateChanged
 * whenever that changes. That report enables the save button and schedules an AutoSaveHandler,
 * which writes only if changes are still unsaved when its delay expires.
 */
package core.writer.activity.edit.fun;

import android.app.Activity;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import core.base.async.TaskCallback;
import core.base.async.TaskCallbacks;
import core.base.async.WeakHandler;
import core.base.util.FileOps;
import core.base.util.StringUtils;
import core.writer.R;
import core.writer.activity.dlg.DialogBuilder;
import core.writer.activity.edit.BaseEditBar;
import core.writer.base.BaseActivity;
import core.writer.config.AppConfig;
import core.writer.db.backup.BackupDatabase;
import core.writer.db.backup.BackupRecord;
import core.writer.db.edit.EditRecord;
import core.writer.db.edit.EditRecordDao;
import core.writer.edit.Clipboard;
import core.writer.task.LoadTask;
import core.writer.task.RestoreTask;
import core.writer.util.Toaster;
import core.writer.util.file.FileList;

import java.io.File;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public class SaveFun extends BaseEditBar implements BackupFileSource, PageListener,
        BaseActivity.BackPressListener {
    public static final String TAG = "SaveFun";

    @BindView
    ImageButton saveBtn;
    @BindView
    TextView savedTipTxt;

    private AutoSaveHandler autoSaveHandler;

    private DirtyTracker dirtyTracker;

    /**
     * Looks up the tracker here, so any method that reads dirtyTracker needs restoreState to have
     * run first.
     */
    @Override
    public void restoreState(Parcelable savedState) {
        super.restoreState(savedState);
        dirtyTracker = getFun(DirtyTracker.class);
    }

    /**
     * Reuses the editor text when state was restored and the text is already loaded; otherwise it
     * reloads the file, and the editor stays marked not loaded until onTextLoaded runs, so
     * saveFile writes nothing in the meantime.
     */
    @Override
    public void save() {
        super.save();
        if (isRestored() && getEditor().isLoaded()) {
            startAutoSave();
        } else {
            getEditor().setLoaded(false);
            final File f = getFile();
            Charset charset = AppConfig.getInstance().getCharsetConfig().getCharset(f);
            LoadTask.LoadItem item = new LoadTask.LoadItem(f, charset);
            getEditor().setTitle(FileOps.getFileName(f));
            LoadTask.Builder.create()
                    .bindTo(this)
                    .withProgress(getActivity(), true)
                    .whenLoaded(this::onTextLoaded)
                    .whenFailed(this::onLoadFailed)
                    .execute(item);
        }
        // Registers for back presses so the back key goes through the same confirm-or-finish path
        // as finishEditing(false).
        getActivity().addBackPressListener(this, 3L);
    }

    private void onTextLoaded(final String text) {
        getEditor().setLoaded(true);
        // Loading the text must not be recorded as an edit
        dirtyTracker.setRecordingEnabled(false);
        getEditor().setText(text);
        dirtyTracker.setRecordingEnabled(true);
        // Autosave starts only after loading, so the handler cannot write a half-loaded editor
        // over the file.
        startAutoSave();
        AppConfig.getInstance().getLoadHooks().getAfterLoad().apply(getActivity(), getEditor(), getFile());
    }

    private void onLoadFailed(final Throwable t) {
        Toaster.getInstance().show(R.string.failed_to_read_text);
        finish();
    }

    /**
     * Keeps the save button in step with the tracker when the whole screen refreshes.
     */
    @Override
    public void updateState() {
        super.updateState();
        saveBtn.setEnabled(dirtyTracker.hasUnsavedChanges());
    }

    /**
     * Returning true consumes the back press, so the activity closes only through finish().
     */
    @Override public boolean onBackPressed() {
        finishEditing(false);
        return true;
    }

    /**
     * Called with needsSave false after a save, or after undo or redo returns to the saved state;
     * an autosave is scheduled only for true.
     */
    @Override
    public void onStateChanged(int id, boolean needsSave) {
        saveBtn.setEnabled(needsSave);
        if (needsSave && autoSaveHandler != null) {
            autoSaveHandler.schedule();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (autoSaveHandler != null) {
            autoSaveHandler.cancel();
        }
    }

    /**
     * Discarding asks twice when there are unsaved changes and finishes at once when there are
     * none. Saving, or any call whose file does not exist yet, writes first and finishes only if
     * the write succeeds.
     */
    @Override
    public void finishEditing(boolean withSave) {
        if (!withSave && getFile().exists()) {
            if (dirtyTracker.hasUnsavedChanges()) {
                // Stops a pending autosave so it cannot write the changes the user is about to
                // discard while the dialog is open.
                cancelAutoSave();
                new DialogBuilder()
                        .setMessage(R.string.exit_without_saving)
                        .setNegativeButton(R.string.cancel)
                        .setPositiveButton(R.string.confirm, this::showDiscardDialog)
                        .show(getActivity());
            } else {
                finish();
            }
        } else {
            saveFile(new TaskCallback<Void>(){
                @Override
                public void onSuccess(Void aVoid) {
                    finishWithSave();
                }
            }, true);
        }
    }

    private void showDiscardDialog(final Void v) {
        new DialogBuilder()
                .setMessage(R.string.you_will_lose_all_unsaved_data)
                .setNegativeButton(R.string.cancel)
                .setPositiveButton(R.string.i_would_give_up_these_data, this::finishAfterDiscard)
                .setPositiveColor(android.R.color.holo_red_light)
                .show(getActivity());
    }

    private void finishAfterDiscard(final Void aVoid) {
        finish();
    }

    /**
     * Stores the final text and cursor position under the file's absolute path, plus a backup
     * copy, and skips both when the title, text or path is empty. RESULT_OK is set whether or not
     * they were stored.
     */
    private void finishWithSave() {
        final File f = getFile();
        String title = FileOps.getFileName(f);
        String key = f.getAbsolutePath();
        String text = getEditor().getContent();
        int index = getEditor().getCursorPosition();
        if (!StringUtils.isAnyEmpty(title, text, key)) {
            EditRecord record = new EditRecord(text, key, index);
            EditRecordDao.getInstance()
                    .access(record)
                    .toTask()
                    .bindTo(this)
                    .execute(new Void[0]);
            BackupDatabase.getInstance()
                    .access(new BackupRecord(getFile(), text))
                    .toTask()
                    .execute(new Void[0]);
        }
        getActivity().setResult(Activity.RESULT_OK);
        finish();
    }


    /**
     * Drops any pending autosave, since this write already covers it.
     */
    @Override
    public void saveNow() {
        cancelAutoSave();
        saveFile(null, true);
    }

    /**
     * Writes the editor text in the charset configured for the file. It does nothing while the
     * text is not loaded, and callback is then never called. On success the undo position is
     * marked as saved if the text has not changed during the write. On failure the text is
     * copied to the clipboard so it is not lost.
     */
    private void saveFile(final TaskCallbacks.Listener<Void> callback, final boolean showToast) {
        if (!getEditor().isLoaded())
            return;
        // The file and text are captured once, so the write and the later comparison in onSuccess
        // use the same snapshot; edits made while the write runs leave the tracker dirty.
        final File file = getFile();
        final String text = getEditor().getContent();
        RestoreTask.RestoreItem item = new RestoreTask.RestoreItem(file, text,
                AppConfig.getInstance().getCharsetConfig().getCharset(file));
        RestoreTask.RestoreTaskBuilder.create()
                .bindTo(this)
                .addListener(callback)
                .addListener(new TaskCallback<Void>(){
                    @Override
                    public void onSuccess(Void val) {
                        super.onSuccess(val);
                        if (showToast)
                            Toaster.getInstance().show(R.string.save_successfully);
                        if (text.equals(SaveFun.this.getEditor().getContent()))
                            SaveFun.this.getFun(SaveMarker.class).markSaved();
                        // Refreshes the file list for the saved file's location after a successful
                        // write.
                        FileList.forFile(SaveFun.this.getFile()).refresh();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        Toaster.getInstance().show(R.string.failed_to_save);
                        Clipboard.getInstance().copy(text);
                        Toaster.getInstance().show(R.string.data_has_been_copied_to_clipboard_please_save_it_manually);
                    }
                })
                .execute(item);
    }

    /**
     * Builds the handler only once and only when autosave is on; later edits reuse it through
     * onStateChanged. With an interval of 30 seconds, for example, the delay is 30000 ms.
     */
    private void startAutoSave() {
        if (AppConfig.getInstance().isAutoSaveEnabled() && autoSaveHandler == null) {
            int seconds = AppConfig.getInstance().getAutoSaveInterval();
            autoSaveHandler = new AutoSaveHandler(this,
                    TimeUnit.SECONDS.toMillis(seconds), new TaskCallback<Void>(){
                Runnable hideAction;

                @Override
                public void onSuccess(Void aVoid) {
                    super.onSuccess(aVoid);
                    savedTipTxt.setVisibility(View.VISIBLE);
                    // Shows the "saved" tip for 1600 ms; the hide Runnable is created on first use
                    // and reused by every later autosave.
                    SaveFun.this.getHandler().postDelayed(
                            hideAction != null ? hideAction : (hideAction = this::hideTip), 1600L);
                }

                private void hideTip() {
                    savedTipTxt.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    private void cancelAutoSave() {
        if (autoSaveHandler != null) {
            autoSaveHandler.cancel();
        }
    }

    /**
     * Holds its SaveFun through WeakHandler; each timeout re-checks the tracker, so an autosave
     * that fires after a manual save writes nothing.
     */
    private static class AutoSaveHandler extends WeakHandler<SaveFun> {
        private final long delayMillis;
        private final TaskCallbacks.Listener<Void> callback;

        AutoSaveHandler(final SaveFun holder, final long delayMillis,
                        final TaskCallbacks.Listener<Void> callback) {
            super(holder);
            this.delayMillis = delayMillis;
            this.callback = callback;
        }

        @Override
        protected void onTimeout(SaveFun referents, Message msg) {
            if (referents.dirtyTracker.hasUnsavedChanges()) {
                referents.saveFile(callback, false);
            }
        }

        void schedule() {
            sendDelayed(delayMillis);
        }
    }
}
