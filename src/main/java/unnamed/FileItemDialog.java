/*
 * Rename dialog for one file or folder. withItem must set item and callback before the view is set
 * up, since both are late-initialized and reading them unset throws. setUpView pre-fills the input
 * with the current name. validateInput checks the text and then calls startLoading. startLoading
 * builds one AsyncOperation with a result listener, caches it in loader, and subscribes a
 * RenameTask request built by buildRequest from item and the current input. On success the
 * listener passes the old file and the new target to callback, then dismisses the dialog. Every
 * other outcome shows a toast and leaves the dialog open.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import kotlin.Unit;

public final class FileItemDialog extends TextInputDialog {
    /**
     * Receives the original file and the renamed target once a rename succeeds.
     */
    public FoldOperation<? super File, ? super File, Unit> callback;
    /**
     * Created on the first startLoading call and reused afterwards; validateInput also checks it
     * to refuse a second rename.
     */
    public AsyncOperation<RenameTask.RenameResult> loader;
    public File item;

    /**
     * Reads item and the input text at the moment it runs, wraps them in RenameParams for a
     * RenameTask, and starts the job asynchronously within this dialog's ListContext.
     */
    public static JobTask buildRequest(FileItemDialog fileItemDialog) {
        RenameTask renameTask = new RenameTask();
        File file = fileItemDialog.item;
        if (file == null) {
            // item is required here; reaching this line means withItem was never called.
            Objects2.throwLateinitNotInitialized("item");
            file = null;
        }
        String inputText = fileItemDialog.getInputText();
        return TaskExtKt.executeAsync$default(TaskExtKt2.simplify(renameTask, new RenameTask.RenameParams(file, inputText)), ListContext.of(fileItemDialog), null, 2, null);
    }

    /**
     * Static accessors that the anonymous listener in startLoading uses to read the
     * private-in-spirit fields callback and item.
     */
    public static final FoldOperation access$getCallback$p(FileItemDialog fileItemDialog) {
        return fileItemDialog.callback;
    }

    public static final File access$getItem$p(FileItemDialog fileItemDialog) {
        return fileItemDialog.item;
    }

    public final void startLoading() {
        AsyncOperation<RenameTask.RenameResult> asyncOperation = this.loader;
        if (asyncOperation == null) {
            // The listener is attached only when the operation is first created, so repeated calls
            // share one operation and one listener.
            asyncOperation = new AsyncOperation<RenameTask.RenameResult>(null, 1, null).setListener(new BatchCallback<RenameTask.RenameResult>() {
                @Override
                public void onStart(AsyncOperation<RenameTask.RenameResult> operation, int requestCode) {
                    BatchCallback.super.onStart(operation, requestCode);
                }

                @Override
                public void onItem(AsyncOperation<RenameTask.RenameResult> operation, int requestCode, RenameTask.RenameResult renameResult) {
                    BatchCallback.super.onItem(operation, requestCode, renameResult);
                    // Each result kind maps to its own toast string. NoParent is matched by
                    // equality with its singleton instance, and the failure kinds return without
                    // dismissing, so the user can edit the name and try again.
                    if (renameResult instanceof RenameTask.RenameResult.IllegalNewName) {
                        ResourceToaster.showToast$default(StringProvider.getInstance(), StringIds.illegalNewName, null, 0, 6, null);
                        return;
                    }
                    if (renameResult instanceof RenameTask.RenameResult.Occupied) {
                        ResourceToaster.showToast$default(StringProvider.getInstance(), StringIds.nameOccupied, null, 0, 6, null);
                        return;
                    }
                    if (Objects2.objectsEqual(renameResult, RenameTask.RenameResult.NoParent.INSTANCE)) {
                        ResourceToaster.showToast$default(StringProvider.getInstance(), StringIds.renameError, null, 0, 6, null);
                        return;
                    }
                    if (renameResult instanceof RenameTask.RenameResult.Failed) {
                        ResourceToaster.showToast$default(StringProvider.getInstance(), StringIds.renameFailed, null, 0, 6, null);
                        return;
                    }
                    // Success is the only branch that calls back and closes the dialog. The
                    // callback runs before dismiss, so it still sees a live dialog.
                    if (renameResult instanceof RenameTask.RenameResult.Success) {
                        ResourceToaster.showToast$default(StringProvider.getInstance(), StringIds.renameSuccess, null, 0, 6, null);
                        FoldOperation callback = FileItemDialog.access$getCallback$p(FileItemDialog.this);
                        File item = null;
                        if (callback == null) {
                            Objects2.throwLateinitNotInitialized("callback");
                            callback = null;
                        }
                        File item2 = FileItemDialog.access$getItem$p(FileItemDialog.this);
                        if (item2 == null) {
                            Objects2.throwLateinitNotInitialized("item");
                        } else {
                            item = item2;
                        }
                        callback.invoke(item, ((RenameTask.RenameResult.Success) renameResult).getTarget());
                        FileItemDialog.this.dismiss();
                        return;
                    }
                    // Reached only for a RenameResult subtype that none of the branches above
                    // handles.
                    WhenBranchesKt.throwNoWhenBranchMatched();
                }

                @Override
                public void onError(AsyncOperation<RenameTask.RenameResult> operation, int requestCode, Throwable error) {
                    BatchCallback.super.onError(operation, requestCode, error);
                    ResourceToaster.showToast$default(StringProvider.getInstance(), StringIds.renameError, null, 0, 6, null);
                }
            });
        }
        this.loader = asyncOperation;
        // The request is supplied as a lambda, so buildRequest reads the input text when the
        // subscription runs rather than when the dialog was set up.
        asyncOperation.subscribe(() -> buildRequest(this));
    }

    @Override
    public void configureBuilder(DialogParams dialogParams, Bundle bundle) {
        dialogParams.getClass();
        super.configureBuilder(dialogParams, bundle);
        dialogParams.setTitleRes(StringIds.renameTitle);
        DialogParams.setMessage$default(dialogParams, StringIds.renameMessage, null, 2, null);
        DialogParams.setNegativeButton$default(dialogParams, StringIds.cancel, null, 2, null);
    }

    @Override
    public void setUpView(View view, Bundle bundle) {
        File item;
        view.getClass();
        super.setUpView(view, bundle);
        TextView editText = getEditText();
        if (editText == null) {
            return;
        }
        File item2 = this.item;
        if (item2 == null) {
            Objects2.throwLateinitNotInitialized("item");
            item2 = null;
        }
        boolean isDirectory = item2.isDirectory();
        File item3 = this.item;
        if (isDirectory) {
            if (item3 == null) {
                Objects2.throwLateinitNotInitialized("item");
                item3 = null;
            }
            editText.setText(item3.getName());
            editText.setHint(StringIds.folderNameHint);
            return;
        }
        if (item3 == null) {
            Objects2.throwLateinitNotInitialized("item");
            item3 = null;
        }
        if (item3.isFile()) {
            File item4 = this.item;
            if (item4 == null) {
                Objects2.throwLateinitNotInitialized("item");
                item = null;
            } else {
                item = item4;
            }
            editText.setText(FileUtils2.getNameWithoutExtension(item));
            editText.setHint(StringIds.fileNameHint);
            return;
        }
        ResourceToaster.showToast$default(StringProvider.getInstance(), StringIds.fileNotFound, null, 0, 6, null);
        dismiss();
    }

    @Override
    public Object validateInput(String str) {
        AsyncOperation<RenameTask.RenameResult> asyncOperation = this.loader;
        if (asyncOperation != null && asyncOperation.isTerminal()) {
            ResourceToaster.showToast$default(StringProvider.getInstance(), StringIds.loadingInProgress, null, 0, 6, null);
            return "loading";
        }
        // Uses IntentUtilsKt's file-name check with its default second argument.
        if (!IntentUtilsKt.isValidFileNameDefault$default(str, false, 1, null)) {
            return "text_not_allowed";
        }
        if (!super.isAllowed(str)) {
            return "text_not_allowed";
        }
        startLoading();
        return "block";
    }

    /**
     * Both arguments are null-checked before being stored, and this is returned so the call can be
     * chained onto construction.
     */
    public final FileItemDialog withItem(File file, FoldOperation<? super File, ? super File, Unit> foldOperation) {
        file.getClass();
        foldOperation.getClass();
        this.item = file;
        this.callback = foldOperation;
        return this;
    }
}
