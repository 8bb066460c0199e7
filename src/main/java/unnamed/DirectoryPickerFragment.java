/*
 * Fragment that opens the system document-tree picker and runs a DirectoryTask on the chosen
 * folder, toasting the saved path on success or a generic message on failure. The help dialog
 * lists DirectoryTask's extensions and its negative button opens the picker with request code 1,
 * the only code onActivityResult handles. onRestoreState registers the fragment on its owner's
 * result dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import kotlin.Unit;

public final class DirectoryPickerFragment extends BindingFragment implements DialogEvent, ActivityResultListener {
    /**
     * Mask 1 forces request code 1, the code onActivityResult accepts.
     */
    public static Unit launchPickerFromDialog(DirectoryPickerFragment fragment) {
        launchPickerDefault(fragment, 0, 1, null);
        return Unit.INSTANCE;
    }

    public static Unit showFailureMessage(Throwable error) {
        // getClass throws NullPointerException on a null error; otherwise the error's details are
        // not shown.
        error.getClass();
        StringProvider frameworkStrings = StringProvider.getInstance();
        ResourceToaster.showResDefault(frameworkStrings, StringIds.operationFailed, null, 0, 6, null);
        return Unit.INSTANCE;
    }

    public final void handleUri(Uri uri) {
        String extractSafeName = UriUtils.extractSafeName(uri);
        // Falls back to a default file name when the URI gives no safe name.
        String name = extractSafeName != null ? extractSafeName : StringProvider.getInstance().getString(StringIds.defaultFileName);
        DirectoryTask.Params params = new DirectoryTask.Params(uri, name);
        JobTask job = TaskExtKt.toJobDefault(TaskExtKt2.simplify(new DirectoryTask(), params), ListContext.of(this), null, 2, null);
        ProgressHost progressHost = ProgressHost.Companion.from(this);
        // The job reports progress to the fragment's ProgressHost when one is found, else gets
        // null progress.
        DeferredTask task = job.withProgress(progressHost != null ? progressHost.getProgress() : null);
        task.onSuccess(DirectoryPickerFragment::showSavedMessage).onFailure(DirectoryPickerFragment::showFailureMessage).launch();
    }

    public static Unit showSavedMessage(File file) {
        file.getClass();
        StringProvider frameworkStrings = StringProvider.getInstance();
        String pickerTitle = frameworkStrings.getString(StringIds.fileSavedMessage);
        // For a file a.txt the message is title, a blank line, then the folder string, the
        // separator and a.txt.
        String savedPath = StringProvider.getInstance().getString(StringIds.fileSavedFolder) + File.separator + file.getName();
        String msg = pickerTitle + "\n\n" + savedPath;
        ResourceToaster.showDefault(StringProvider.getInstance(), msg, null, 0, 6, null);
        return Unit.INSTANCE;
    }

    public final void openTree(int requestCode) {
        // Asks the system to let the user choose a document tree.
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        IntentUtilsKt.startActivityForResultSafelyDefault(this, intent, requestCode, false, 4, null);
    }

    public static void launchPickerDefault(DirectoryPickerFragment fragment, int requestCode, int mask, Object marker) {
        // When bit 0 of mask is set, requestCode is replaced by 1. For example, mask = 1 turns any requestCode into 1.
        if ((mask & 1) != 0) {
            requestCode = 1;
        }
        fragment.openTree(requestCode);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // false for any other code; for code 1 true is returned even when cancelled or without
        // data.
        if (requestCode != 1) {
            return false;
        }
        Uri data = null;
        if (intent != null) {
            data = intent.getData();
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            handleUri(data);
        }
        return true;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        Owner owner = getOwner();
        ResultDispatcherHost dispatcherOwner = null;
        if (owner instanceof ResultDispatcherHost) {
            dispatcherOwner = (ResultDispatcherHost) owner;
        }
        if (dispatcherOwner != null) {
            // Listening for results resumes after restore, but only when the owner is a
            // ResultDispatcherHost.
            dispatcherOwner.getResultDispatcher().addListener(this, null);
        }
    }

    @Override
    public void showHelp() {
        StringProvider frameworkStrings = StringProvider.getInstance();
        String infoTitle = frameworkStrings.getString(StringIds.extensionListHeader);
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(infoTitle);
        sBuilder.append("\n");
        // Each extension becomes a line ".ext,", so txt and md give "\n.txt,\n.md," after the
        // header; with no extensions the deletion below removes the header's newline instead.
        for (String extension : DirectoryTask.Companion.getExtensions()) {
            sBuilder.append("\n.");
            sBuilder.append(extension);
            sBuilder.append(",");
        }
        // Drops the last character (the trailing comma)
        sBuilder.delete(sBuilder.length() - 1, sBuilder.length());
        String msg = sBuilder.toString();
        DialogParams dialogParams = new DialogParams(Integer.valueOf(StringIds.extensionDialogTitle), null, null, msg, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -10, 3, null);
        AlertDialogBuilder builder = DialogParams.setPositiveButtonDefault(dialogParams, StringIds.confirmLabel, null, 2, null);
        // The negative button opens the folder picker.
        AlertDialogBuilder dialog = builder.setNegativeButton(StringIds.pickFolderLabel, () -> launchPickerFromDialog(this));
        dialog.showOrNull(getActivity());
    }
}
