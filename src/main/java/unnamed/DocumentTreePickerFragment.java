/*
 * Lets the user choose a document tree with the system OPEN_DOCUMENT_TREE picker, then copies from
 * the chosen URI with DocumentFileLoader as a lifecycle-scoped task, and toasts either the saved
 * location or a generic error. onCreate registers handleActivityResult with the owner's result
 * dispatcher when the owner is a ResultDispatcherHost, so picker results with request code 1 reach
 * copyFromUri. invoke shows a dialog listing the allowed extensions, and its positive button
 * restarts the picker.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import kotlin.Unit;
import androidx.documentfile.provider.DocumentFile;
import core.kit.CoreApp;

public final class DocumentTreePickerFragment extends BaseFragment3 implements Callback2, ActivityResultHandler2 {
 /**
  * If bit 0 of mask is set, requestCode is replaced by 1, the only request code handleActivityResult answers.
  */
 public static void overload$startPicker$default(DocumentTreePickerFragment documentTreePickerFragment, int requestCode, int mask, Object obj) {
  if ((mask & 1) != 0) {
   requestCode = 1;
  }
  documentTreePickerFragment.startPicker(requestCode);
 }

 public static final Unit restartPicker(DocumentTreePickerFragment documentTreePickerFragment) {
  // Passing 0 with mask 1 means the code actually used is 1, which matches handleActivityResult.
  overload$startPicker$default(documentTreePickerFragment, 0, 1, null);
  return Unit.INSTANCE;
 }

 public static final Unit showSavedLocation(File file) {
  String currentResources = LocaleResourceCache.getCurrentResources().getString(StringIds.savedMessage);
  String location = LocaleResourceCache.getCurrentResources().getString(StringIds.locationLabel) + File.separator + file.getName();

  // The message is the saved text, a blank line, then the location label joined to the file name
  // by the platform separator.
  final String title = currentResources + "\n" + "\n" + location;
  ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), title, null, 0, 6, null);
  return Unit.INSTANCE;
 }

 public static final Unit showCopyError(Throwable error) {
  ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.errorMessage, null, 0, 6, null);
  return Unit.INSTANCE;
 }

 public final void startPicker(int requestCode) {
  startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), requestCode);
 }

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  androidx.lifecycle.LifecycleOwner provider = getOwner();
  // If the owner is not a ResultDispatcherHost, nothing is registered and picker results never
  // reach this fragment.
  ResultDispatcherHost backerFragment = provider instanceof ResultDispatcherHost ? (ResultDispatcherHost) provider : null;
  if (backerFragment != null) {

   backerFragment.getResultDispatcher().register(this::handleActivityResult, null);
  }
 }

 @Override
 public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
  if (requestCode == 1) {
   Uri data = intent != null ? intent.getData() : null;
   if (resultCode == Activity.RESULT_OK && data != null) {

    copyFromUri(data);
   }
   // Returns true for request code 1 even when the result is cancelled or carries no URI; every
   // other code returns false.
   return true;
  }
  return false;
 }

 @Override
 public void invoke() {
  String log = LocaleResourceCache.getCurrentResources().getString(StringIds.supportedFormatsHeader);

  StringBuilder sb = new StringBuilder();
  sb.append(log);
  sb.append("\n");
  for (String extension : DocumentFileLoader.Companion.getAllowedExtensions()) {
   sb.append("\n.");
   sb.append(extension);
   sb.append(",");
  }

  // Drop the trailing comma
  sb.delete(sb.length() - 1, sb.length());
  // With extensions a and b, the text is the header, a blank line, then ".a," and ".b" on separate
  // lines; if there are no extensions, the delete removes the newline after the header instead.
  String text = sb.toString();

  DialogBuilder dialogPack = new DialogBuilder(Integer.valueOf(StringIds.dialogTitle), null, null, text, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, -10, 3, null);

  DialogBuilder.setNegativeButtonDefaults(dialogPack, StringIds.negativeLabel, null, 2, null).setPositiveButton(StringIds.positiveLabel, () -> restartPicker(this))
    .showOrNull(getActivity());
 }

 public final void copyFromUri(Uri uri) {
  // The tree's display name becomes the copy's name, and a null name falls back to the default
  // string.
  String name = DocumentFile.fromTreeUri(CoreApp.Companion.getInstance(), uri).getName();
  if (name == null) {
   name = LocaleResourceCache.getCurrentResources().getString(StringIds.defaultName);
  }

  JobLauncher<File> runner = FlowBuilder.createTask(TaskExtKt.simplify(new DocumentFileLoader(), new DocumentFileLoader.Params(uri, name)), LifecycleScopes.getLifecycleScope(this));
  LoadingDialog loadingDialog = LoadingDialog.Companion.forHost(this);
  // No loading popup shows when no LoadingDialog is found; success reports where the file went, and
  // failure shows a generic error.
  runner.wrap(loadingDialog)
    .onSuccess(DocumentTreePickerFragment::showSavedLocation)
    .onError(DocumentTreePickerFragment::showCopyError).start();
 }
}
