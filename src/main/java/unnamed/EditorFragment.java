/*
 * An editor screen fragment that tracks whether the text is modified, saves it automatically, and
 * manages closing the editor. onCreate creates the AutoSaver and registers a TextChangedHandler.
 * Each text change then runs through dispatchTextChanged into updateModifiedState, which publishes
 * modifiedState and schedules the next autosave. Closing through back press or reset goes through
 * handleCloseRequest, which either asks about unsaved changes, commits and finishes, or posts
 * CLOSE_EDITOR, the status that onProgress finishes on. The resumed flag is set by onCancel and
 * cleared by onFileSaved. While it is set, onStart and a close both commit first.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.io.File;
import androidx.lifecycle.LiveData;
import core.writer.activity.editor.EditorActivity;
import kotlin.Unit;

public final class EditorFragment extends EditorFragment2 implements CacheController, TransferListener, BackPressHandler, KeyDispatcher.BackListener {
	  /**
	   * This is assigned in onCreate, so any lifecycle or save callback that arrives before that
	   * reaches throwUninitialized.
	   */
	  public AutoSaver autoSaveInvoker;
  public boolean resumed;

  public final LiveDataHolder<Boolean> modifiedState = new LiveDataHolder<>();

  private final void handleFileMove(File srcFile, File targetFile) {
    String relativePath;
    if (targetFile.isDirectory()) {
      // The open file moved along with a directory: follow it to its new location
      relativePath = FileUtils.getRelativePath(this.getData().getSource(), srcFile);
      if (relativePath != null && relativePath.length() != 0) {
        File movedFile = new File(targetFile, relativePath);
        // If the rebuilt path is not a file, a message is shown and the method returns before any
        // transfer happens.
        if (!movedFile.isFile()) {
          ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.L1, null, 0, 6, null);
          return;
        }

        this.getData().setSource(movedFile);
      }
      this.events().requireComponent(FileTransfer.class).transfer(srcFile, targetFile);
    } else {
      // When a single file is moved and it is the open one, the source and title are updated
      // before the transfer runs.
      if (FileUtils.isSameFile(srcFile, this.getData().getSource())) {
        this.getData().setSource(targetFile);
	   this.getEvents().getTextOpt().setTitle(targetFile.getName());
      }
      this.events().requireComponent(FileTransfer.class).transfer(srcFile, targetFile);
    } 
  }

  /**
   * currentDir is not used, and only the source and target reach handleFileMove.
   */
  public static Unit onTargetSelected(EditorFragment eb, File sourceFile, File currentDir, File targetFile) {
    eb.handleFileMove(sourceFile, targetFile);
    return Unit.INSTANCE;
  }

  public static Unit finishActivity(EditorFragment eb) {
    EditorActivity activity = eb.requireEditorActivity();
    // The editor is closing: what was typed since the last save is written first, since the pause
    // that follows a finish writes nothing.
    eb.getData().commit();
    activity.finish();
    return Unit.INSTANCE;
  }

  public static Unit retrySaveError(EditorFragment eb) {
    showSaveErrorDialog(eb);
    return Unit.INSTANCE;
  }

  public static final void dispatchTextChanged(EditorFragment eb, boolean event) {
    eb.updateModifiedState(event);
  }

  public static final void showSaveErrorDialog(EditorFragment eb) {
    SpannableStringBuilder message = new SpannableStringBuilder(LocaleResourceCache.getCurrentResources().getString(StringIds.Ee));
    // The whole message, from 0 to its length, is coloured red.
    message.setSpan(new ForegroundColorSpan(LocaleResourceCache.getCurrentResources().getColor(android.R.color.holo_red_light)), 0, message.length(), 33);

    DialogBuilder.setNegativeButtonDefaults(new DialogBuilder(null, message,
		    null, null, null, null, null, null, null, null, null, null, null,
		    null, null, null, null, null, null, null, null, null, null, null,
		    null, null, null, null, null, null, null, null, null, null,
		    -3, 3, null), StringIds.v, null, 2, null).setPositiveButton(StringIds.e0, () -> {
                 finishActivity(eb);
                return Unit.INSTANCE;
              }).showOrNull(eb.getActivity());
  }

  @Override
  public void onFileDownloaded(File file) {
    TransferListener.super.onFileDownloaded(file);
	  AutoSaver autoSaveInvoker = this.autoSaveInvoker;
    if (autoSaveInvoker == null) {
     Objects2.throwUninitialized("autoSaveInvoker");
      autoSaveInvoker = null;
    }

    autoSaveInvoker.start();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	// This runs before the AutoSaver exists, but the text listener is added only after it has been
	// created, because the listener's path ends in scheduleNext on it.
	this.requireEditorActivity().getKeyDispatcher().register(this, 10L);
    this.autoSaveInvoker = new AutoSaver(this);
	this.getEvents().getUndoOpt().addOnTextChangedListener(new TextChangedHandler(this));
  }

  @Override
  public void onResume() {
    super.onResume();
	  AutoSaver autoSaveInvoker = this.autoSaveInvoker;

    if (autoSaveInvoker == null) {
     Objects2.throwUninitialized("autoSaveInvoker");
      autoSaveInvoker = null;
    }
    autoSaveInvoker.start();
  }

  @Override
  public void onPaused() {
    super.onPaused();
	  EditorActivity activity = this.requireEditorActivity();
	  // A finishing activity has already committed through finishActivity or a close path, so no
	  // pause post is needed.
	  if (activity.isFinishing()) {return;}
		this.getData().post(TransferProgress.EDITOR_PAUSE);
  }

  @Override
  public void onStart() {
    TransferListener.super.onStart();
    if (this.resumed) {
      this.getData().commit();
    }
  }

  @Override
  public boolean onBackPressed() {
    this.handleCloseRequest(false);
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
	this.getData().release();
  }

  @Override
  public boolean isValid(File file) {
	// A read-only document refuses the move. Otherwise the target picker opens, true is returned
	// right away, and the move itself happens later in onTargetSelected.
	if (!this.getData().isEditable()) {
      return false;
	} else {
      (new ItemActionDialog()).init(file, (directory, target) -> onTargetSelected(this, file, directory, target)).show(this.requireActivity().getSupportFragmentManager(), null);
      return true;
	}
  }

  @Override
  public void reset() {
    this.handleCloseRequest(true);
  }

  @Override
  public LiveData<Boolean> observeState() {
    return this.modifiedState;
  }

  @Override
  public void onProgress(int progress, TransferProgress status) {
    // This finishes only when there is nothing left to undo. With pending edits, the
    // unsaved-changes dialog from handleCloseRequest covers that case.
    if (TransferProgress.CLOSE_EDITOR == status && !this.getEvents().getUndoOpt().canUndo()) {
		ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.P7, null, 0, 6, null);
		this.getData().commit();
		EditorActivity activity = this.requireEditorActivity();
		activity.finish();
	}
  }

  public final void showUnsavedChangesDialog() {
	  AutoSaver autoSaveInvoker = this.autoSaveInvoker;
    if (autoSaveInvoker == null) {
     Objects2.throwUninitialized("autoSaveInvoker");
      autoSaveInvoker = null;
    }

    autoSaveInvoker.start();
  // The positive button opens the save-error dialog through retrySaveError, and that dialog's own
  // positive button is what finally commits and finishes.
  DialogBuilder.setNegativeButtonDefaults(new DialogBuilder(StringIds.N1,
		  null, null, null, null, null, null, null, null, null, null, null,
		  null, null, null, null, null, null, null, null, null, null, null,
		  null, null, null, null, null, null, null, null, null, null, null,
		  -2, 3, null), StringIds.v, null, 2, null).setPositiveButton(StringIds.e0, () -> {
                         retrySaveError(this);
                         return Unit.INSTANCE;
                       }).showOrNull(this.getActivity());
  }

  @Override
  public void refresh() {
    super.refresh();
    // This reports isModified, while the close path checks canUndo instead.
    boolean canUndo = this.getEvents().getUndoOpt().isModified();
    LiveDataEmitKt.emitIfChanged(this.modifiedState, canUndo);
  }

  public final void handleCloseRequest(boolean forceClose) {
    // A missing source file, or a forced close from reset, skips the dialog and posts
    // CLOSE_EDITOR.
    if (!forceClose && this.getData().getSource().exists()) {
      if (this.getEvents().getUndoOpt().canUndo()) {
        this.showUnsavedChangesDialog();
      } else if (this.resumed) {
        this.getData().commit();
		   EditorActivity activity = this.requireEditorActivity();
	      activity.finish();
      } else {
		  this.requireEditorActivity().finish();
      }
    } else {
      this.getData().post(TransferProgress.CLOSE_EDITOR);
    }

  }

  public final void updateModifiedState(boolean event) {
    LiveDataEmitKt.emitIfChanged(this.modifiedState, event);
    // Only a change to modified reschedules the autosave, while false just updates the observable
    // state.
    if (event) {
		AutoSaver autoSaveInvoker = this.autoSaveInvoker;
      if (autoSaveInvoker == null) {
       Objects2.throwUninitialized("autoSaveInvoker");
        autoSaveInvoker = null;
      }
      autoSaveInvoker.scheduleNext();
    }
  }

  @Override
  public void onFinish() {
    TransferListener.super.onFinish();
  }

  @Override
  public void onCancel() {
    TransferListener.super.onCancel();
    this.resumed = true;
  }

  @Override
  public void onFileSaved(File file) {
    TransferListener.super.onFileSaved(file);
    // The undo history is marked saved before the saver restarts, so later edits are measured from
    // this save.
    this.getEvents().getUndoOpt().markSaved();
     AutoSaver  autoSaveInvoker = this.autoSaveInvoker;
    if (autoSaveInvoker == null) {
     Objects2.throwUninitialized("autoSaveInvoker");
      autoSaveInvoker = null;
    }

    autoSaveInvoker.start();
    if (this.resumed) {
      resumed = false;
    }
  }
}
