/*
 * A rename dialog for a file or folder. init supplies the item and a callback, onViewCreated fills
 * the input with the current name, and validate starts an asynchronous rename when the text passes
 * its checks. startLoad builds one LoadRequest the first time it runs. The request's listener maps
 * each RenameResult to a toast, and on success it passes the old and new file to the callback and
 * dismisses. init must run before the view is created or a rename starts, since every read of item
 * or callback throws UninitializedPropertyAccessException when it is unset.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ItemActionDialog extends InputDialog {
   /**
    * Set only by init and read by both the view setup and the rename task.
    */
   public File item;
   public Combiner<? super File, ? super File, Unit> callback;
   /**
    * Created by the first startLoad call and reused for every later dispatch.
    */
   public LoadRequest<RenameTask.RenameResult> task;


   /**
    * Each confirmation dispatches a new rename on the same request, and the input text is read
    * when the task is built.
    */
   public final void startLoad() {
      LoadRequest<RenameTask.RenameResult> request = this.task;
      if (request == null) {
         request = new LoadRequest<RenameTask.RenameResult>(null).setListener(new LoadCallbacks<RenameTask.RenameResult>() {
            @Override
            public void onSuccess(LoadRequest<RenameTask.RenameResult> task, int requestVersion, RenameTask.RenameResult result) {
               Intrinsics.checkNotNullParameter(task, "task");
               Intrinsics.checkNotNullParameter(result, "result");
               // Runs the interface's default handling first, then reports the outcome.
               LoadCallbacks.super.onSuccess(task, requestVersion, result);
               if (result instanceof RenameTask.RenameResult.Failed) {
                  ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.renameFailed, null, 0, 6, null);
               } else if (result instanceof RenameTask.RenameResult.IllegalNewName) {
                  ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.invalidName, null, 0, 6, null);
               } else if (Intrinsics.areEqual(result, RenameTask.RenameResult.NoParentDir.INSTANCE)) {
                  ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.operationFailed, null, 0, 6, null);
               } else if (result instanceof RenameTask.RenameResult.Occupied) {
                  ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.nameTaken, null, 0, 6, null);
               } else if (result instanceof RenameTask.RenameResult.Success) {
                  ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.renamed, null, 0, 6, null);
                  Combiner callback = ItemActionDialog.access$getCallback(ItemActionDialog.this);
                  File item = null;
                  // Throws UninitializedPropertyAccessException when init never ran, so the
                  // assignment below is not reached.
                  if (callback == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("callback");
                     callback = null;
                  }

                  File currentItem = ItemActionDialog.access$getItem(ItemActionDialog.this);
                  if (currentItem == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("item");
                  } else {
                     item = currentItem;
                  }

                  // The callback receives the file as it was before the rename and the target
                  // reported by the task.
                  callback.invoke(item, ((RenameTask.RenameResult.Success) result).getTarget());
                  // Only the success branch dismisses the dialog here.
                  ItemActionDialog.this.dismiss();
               } else {
                  // Any RenameResult type not handled above ends up here and throws.
                  throw new kotlin.NoWhenBranchMatchedException();
               }

            }

            @Override
            public void onStart(LoadRequest<RenameTask.RenameResult> task, int requestVersion) {
               LoadCallbacks.super.onStart(task, requestVersion);
            }

            @Override
            public void onFailure(LoadRequest<RenameTask.RenameResult> task, int requestVersion, Throwable error) {
               Intrinsics.checkNotNullParameter(task, "task");
               Intrinsics.checkNotNullParameter(error, "error");
               LoadCallbacks.super.onFailure(task, requestVersion, error);
               // An exception from the task gets the same generic toast as NoParentDir.
               ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.operationFailed, null, 0, 6, null);
            }
         });
         this.task = request;
      }
      // The supplier builds the rename from the current item and typed name, bound to this
      // dialog's lifecycle scope.
      request.dispatch(() -> {
         RenameTask renameTask = new RenameTask();
         File item = this.item;
         if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            item = null;
         }

         String inputName = this.currentEditText().getText().toString();
         return FlowBuilder.createTask(TaskExtKt.simplify(renameTask, new RenameTask.Params(item, inputName)), LifecycleScopes.getLifecycleScope(this));
      });
   }

   @Override
   public void configureBuilder(DialogBuilder dialog, Bundle arguments) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      super.configureBuilder(dialog, arguments);
      dialog.setTitleRes(StringIds.renameTitle);
      DialogBuilder.setNegativeButtonDefaults(dialog, StringIds.cancel, null, 2, null);
      DialogBuilder.setPositiveButtonDefaults(dialog, StringIds.confirm, null, 2, null);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      TextView tv = this.currentEditText();
      // Without an input view nothing is prefilled and the item is not checked.
      if (tv != null) {
         File item = this.item;
         if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            item = null;
         }

         // A folder shows its full name; a file shows only its name without the extension.
         if (item.isDirectory()) {
            item = this.item;
            if (item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("item");
               item = null;
            }

            tv.setText(item.getName());
            tv.setHint(StringIds.folderNameHint);
         } else {
            item = this.item;
            if (item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("item");
               item = null;
            }

            // A path that is neither a folder nor an existing file cannot be renamed, so the
            // dialog shows a toast and closes.
            if (!item.isFile()) {
               ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.fileMissing, null, 0, 6, null);
               this.dismiss();
               return;
            }

            item = this.item;
            if (item == null) {
               Intrinsics.throwUninitializedPropertyAccessException("item");
               item = null;
            }

            // Example: "report.final.txt" shows as "report.final", because only the text after the
            // last dot is removed.
            tv.setText(kotlin.io.FilesKt.getNameWithoutExtension(item));
            tv.setHint(StringIds.fileNameHint);
         }
      }

   }

   @Override
   public Object validate(String text) {
      LoadRequest<RenameTask.RenameResult> request = this.task;
      // While the stored request reports isCancelled, a still-loading toast is shown and no new
      // rename is dispatched.
      if (request != null && request.isCancelled()) {
         ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.stillLoading, null, 0, 6, null);
         return "loading";
      }
      if (!ViewUtils.isValidText$default(text, false, 1, null)) {
         return "text_not_allowed";
      }
      if (!super.isAcceptable(text)) {
         return "text_not_allowed";
      }
      this.startLoad();
      return "block";
   }

   /**
    * Returns this so the call can be chained after construction, and both arguments must be
    * non-null.
    */
   public final ItemActionDialog init(File file, Combiner<? super File, ? super File, Unit> callback) {
      Intrinsics.checkNotNullParameter(file, "file");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.item = file;
      this.callback = callback;
      return this;
   }


   /**
    * Static accessors through which the anonymous listener reads callback and item.
    */
   public static final Combiner access$getCallback(ItemActionDialog dialog) {
      return dialog.callback;
   }

   public static final File access$getItem(ItemActionDialog dialog) {
      return dialog.item;
   }
}
