/*
 * A file action that moves one file into another folder of the open book. performAction proceeds
 * only inside a BookActivity. buildMoveSheet finds the current Host fragment, asks its
 * StorageSource for candidate folders, labels each one relative to the book root and shows them as
 * a single-choice dialog. A tap goes through moveSelectedFile, which rejects a null lookup or the
 * file's own folder, and then moveFiles runs a FileMover task built for the dialog. Success
 * dismisses the dialog and shows a toast; failure shows the error as a toast.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.writer.activity.book.BookActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class MoveFileAction
    extends AbstractValueAction<File> {

  public MoveFileAction() {
    super(
        DrawableIds2.moveIcon,
        ResourceIds10.moveTitle
    );
  }

  @Override
  public boolean performAction(
      BaseDialogFragment2 dialog,
      View view,
      File value
  ) {
    FragmentActivity activity =
        dialog.getActivity();
    // The move sheet needs the activity's book root and component host, so any other activity gets
    // the moveUnavailable toast and false.
    if (
        activity instanceof BookActivity
    ) {
      return this.buildMoveSheet(
          (BookActivity) activity,
          dialog,
          value
      );
    } else {
      ResourceToaster.showToast(
          AppContext2.getContext(),
          ResourceIds10.moveUnavailable,
          null,
          0,
          6,
          null
      );
      return false;
    }
  }

  /**
   * Offers the folders from the current Host's StorageSource as single choices. When there
   * is no source, or its list is null or empty, it shows moveUnavailable and returns false.
   */
  public final boolean buildMoveSheet(
      BookActivity activity,
      BaseDialogFragment2 dialog,
      File file
  ) {
    // Finds the visible fragment through the activity's FragmentCallbacks component. Each lookup
    // step below can yield null, and any null leaves files null.
    FragmentCallbacks callbacks =
        activity.events().findComponent(
            FragmentCallbacks.class
        );
    Fragment current;
    if (
        callbacks != null
    ) {
      current = callbacks.current();
    } else {
      current = null;
    }

    Host fragment =
        current instanceof Host
            ? (Host) current
            : null;
    List<File> files = null;
    if (
        fragment != null
    ) {
      ComponentHost manager =
          fragment.events();
      if (manager != null) {
        StorageSource source =
            manager.findComponent(
                StorageSource.class
            );
        if (source != null) {
          files = source.getFiles();
        }
      }
    }

    List<File> dirs;
    // An empty folder list is handled like a missing source, so the dialog is never built with
    // zero choices.
    if (files != null
        && !files.isEmpty()) {
      dirs = files;
    } else {
      dirs = null;
    }

    if (
        dirs == null
    ) {
      ResourceToaster.showToast(
          AppContext2.getContext(),
          ResourceIds10.moveUnavailable,
          null,
          0,
          6,
          null
      );
      return false;
    } else {
      Book book = activity.book();
      // The file's current folder. dirPath keeps its absolute path for the same-folder check when
      // the user taps, while follow itself is cleared after its first match.
      File follow = file.getParentFile();
      String dirPath = follow != null
          ? follow.getAbsolutePath()
          : null;
      // titles gets exactly one entry per folder in dirs, in the same order, so a tapped index in
      // the dialog maps directly to a folder in dirs.
      List titles = new ArrayList(
          CollectionUtils3.collectionSizeOrDefault(
              dirs,
              10
          )
      );

      for (File dir : dirs) {
        CharSequence titleText =
            null;
        // This is an identity comparison: only the exact File object the book returns as its root
        // gets the rootFolder label. An equal path held in another File object falls through to
        // the relative-path label.
        if (dir == book.getRootFile()) {
          titleText = AppContext2
              .getContext()
              .getString(
                  ResourceIds10.
                      rootFolder
              );
        } else {
          String relative =
              FileUtils2.getRelativePath(
                  dir,
                  book.getRootFile()
              );
          titleText = relative;
          // When getRelativePath returns null, the folder's display name is used as its label
          // instead.
          if (relative == null) {
            titleText =
                FileUtils3.getDisplayName(
                    dir
                );
          }
        }

        // mark the file's current folder once, in red and struck through
        if (follow != null
            && FileUtils2.isSameFile(
                dir,
                follow
            )) {
          SpannableStringBuilder
              builder =
              new SpannableStringBuilder(
                  titleText
              );
          builder.setSpan(
              new ForegroundColorSpan(
                  -65536
              ),
              0,
              builder.length(),
              33
          );
          builder.setSpan(
              new StrikethroughSpan(),
              0,
              builder.length(),
              33
          );
          // Clearing follow stops a later folder that matches the same parent from also being
          // marked, so at most one entry is highlighted.
          follow = null;
          titleText = builder;
        }

        titles.add(titleText);
      }

      // The dialog title names the file by its path relative to the book root, or by its display
      // name when that path is null.
      String entryLabel =
          FileUtils2.getRelativePath(
              file,
              book.getRootFile()
          );
      if (entryLabel == null) {
        entryLabel =
            FileUtils3.getDisplayName(
                file
            );
      }

      String messageTitle =
          StringFormatUtil.
              formatWithPrefix(
                  ResourceIds10.
                      moveTitle,
                  entryLabel,
                  false,
                  false,
                  6,
                  null
              );
      // Each tap passes the chosen index to moveSelectedFile, along with the dirs list and parent
      // path captured when the sheet was built.
      new DialogBuilder(
          null,
          messageTitle,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          -3,
          3,
          null
      ).setSingleChoiceItems(
          titles,
          (ix) -> {
            return moveSelectedFile(
                dirs,
                dirPath,
                this,
                dialog,
                file,
                ix
            );
          }
      ).showOrNull(
          activity
      );
      // The result of showOrNull is not checked; true is returned once the builder has been asked
      // to show.
      return true;
    }
  }

  /**
   * Checks the tapped folder before moving. A null lookup shows operationFailed, and a target
   * whose absolute path equals parentPath shows sameFolder; otherwise the move starts. For
   * example, with dirs [root, root/a] and the file in root/a, tapping index 1 shows sameFolder. A
   * null parentPath never matches, so the move goes ahead. Unit is returned in every case, as the
   * dialog's lambda expects.
   */
  public static Unit moveSelectedFile(
      List dirs,
      String parentPath,
      MoveFileAction action,
      BaseDialogFragment2 dialog,
      File file,
      int index
  ) {
    File target = (File) CollectionUtils4
        .getOrNull(
            dirs,
            index
        );
    if (target == null) {
      ResourceToaster.showToast(
          AppContext2.getContext(),
          ResourceIds10.operationFailed,
          null,
          0,
          6,
          null
      );
      return Unit.INSTANCE;
    } else if (
        KotlinStubsKt.objectsEqual(
            target.getAbsolutePath(),
            parentPath
        )
    ) {
      ResourceToaster.showToast(
          AppContext2.getContext(),
          ResourceIds10.sameFolder,
          null,
          0,
          6,
          null
      );
      return Unit.INSTANCE;
    } else {
      action.moveFiles(
          dialog,
          target,
          file
      );
      return Unit.INSTANCE;
    }
  }

  /**
   * Builds FileMover params for the single source file and the target folder, runs them with the
   * store from ChapterStoreFactory.forFragment(dialog), and attaches both callbacks before run()
   * returns the job.
   */
  public final CoroutineJob moveFiles(
      BaseDialogFragment2 dialog,
      File target,
      File source
  ) {
    FileMover mover =
        new FileMover();
    FileMover.Params params =
        new FileMover.Params(
            target,
            ListUtils.singletonList(
                source
            )
        );
    ValueTask task =
        TaskExtKt.executeOn(
            TaskExtKt2.
                simplify(
                    mover,
                    params
                ),
            ChapterStoreFactory.forFragment(
                dialog
            ),
            null,
            2,
            null
        );
    task =
        task.onSuccess(
            (files) -> {
              // The task result is cast to File[] before it reaches the success handler.
              return showDeleteSuccess(
                  dialog,
                  (File[]) files
              );
            }
        );
    task =
        task.onFailure(
            (e) -> {
              return showErrorToast(
                  e
              );
            }
        );
    return task.run();
  }

  /**
   * The moved files are not used; dismissing the dialog closes the sheet the move started from,
   * and then a success toast is shown.
   */
  public static Unit showDeleteSuccess(
      BaseDialogFragment2 dialog,
      File[] files
  ) {
    dialog.dismiss();
    ResourceToaster.showToast(
        AppContext2.getContext(),
        ResourceIds10.moveSucceeded,
        null,
        0,
        6,
        null
    );
    return Unit.INSTANCE;
  }

  public static Unit showErrorToast(
      Throwable e
  ) {
    // The throwable goes to the toast helper together with the operationFailed message.
    ResourceToaster.showToast(
        AppContext2.getContext(),
        ResourceIds10.operationFailed,
        e,
        0,
        4,
        null
    );
    return Unit.INSTANCE;
  }
}
