package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import kotlin.Unit;
import androidx.documentfile.provider.DocumentFile;
import core.kit.CoreApp;

public final class DocumentTreePickerFragment extends BaseFragment3 implements Callback2, ActivityResultHandler2 {
 /**
  * If bit 0 of i2 is set, i is replaced by 1, the only request code handleActivityResult answers.
  */
 public static void overload$startPicker$default(DocumentTreePickerFragment documentTreePickerFragment, int i, int i2, Object obj) {
  if ((i2 & 1) != 0) {
   i = 1;
  }
  documentTreePickerFragment.startPicker(i);
 }

 public static final Unit showPrompt$lambda$4(DocumentTreePickerFragment documentTreePickerFragment) {
  // Mask 1 discards the passed 0, so the picker starts with request code 1.
  overload$startPicker$default(documentTreePickerFragment, 0, 1, null);
  return Unit.INSTANCE;
 }

 public static final Unit copyFromUri$lambda$6(File file) {
  String currentResources = LocaleResourceCache.getCurrentResources().getString(StringIds.savedMessage);
  String str = LocaleResourceCache.getCurrentResources().getString(StringIds.locationLabel) + File.separator + file.getName();

  // The toast shows the saved message, a blank line, then the location label joined to the file
  // name by File.separator.
  final String title = currentResources + "\n" + "\n" + str;
  ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), title, null, 0, 6, null);
  return Unit.INSTANCE;
 }

 public static final Unit copyFromUri$lambda$7(Throwable th) {
  ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.errorMessage, null, 0, 6, null);
  return Unit.INSTANCE;
 }

 public final void startPicker(int i) {
  startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), i);
 }

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  androidx.lifecycle.LifecycleOwner provider = getOwner();
  // Results are only registered when the host provider is a ResultDispatcherHost; otherwise
  // nothing is added.
  ResultDispatcherHost backerFragment = provider instanceof ResultDispatcherHost ? (ResultDispatcherHost) provider : null;
  if (backerFragment != null) {

   backerFragment.getResultDispatcher().register(this::handleActivityResult, null);
  }
 }

 @Override
 public boolean handleActivityResult(int i, int i2, Intent intent) {
  // Request code 1 is consumed even when cancelled; a copy runs only for result code -1 with a
  // non-null data Uri.
  if (i == 1) {
   Uri data = intent != null ? intent.getData() : null;
   if (i2 == -1 && data != null) {

    copyFromUri(data);
   }
   return true;
  }
  return false;
 }

 @Override
 public void invoke() {
  // For extensions x and y the text is the header, a blank line, then ".x," and ".y" on separate
  // lines.
  String log = LocaleResourceCache.getCurrentResources().getString(StringIds.supportedFormatsHeader);

  StringBuilder sb = new StringBuilder();
  sb.append(log);
  sb.append("\n");
  for (String str : DocumentFileLoader.Companion.getAllowedExtensions()) {
   sb.append("\n.");
   sb.append(str);
   sb.append(",");
  }

  // Drop the trailing comma
  sb.delete(sb.length() - 1, sb.length());
  String text = sb.toString();

  DialogBuilder dialogPack = new DialogBuilder(Integer.valueOf(StringIds.dialogTitle), null, null, text, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, -10, 3, null);

  // The positive button restarts the picker through the default overload with request code 1.
  DialogBuilder c = DialogBuilder.setNegativeButtonDefaults(dialogPack, StringIds.negativeLabel, null, 2, null);
  c.setPositiveButton(StringIds.positiveLabel, () -> showPrompt$lambda$4(this))
    .showOrNull(getActivity());
 }

 public final void copyFromUri(Uri uri) {
  String str = DocumentFile.fromTreeUri(CoreApp.Companion.getInstance(), uri).getName();
  // Falls back to a default name when the Uri has no display name.
  if (str == null) {
   str = LocaleResourceCache.getCurrentResources().getString(StringIds.defaultName);
  }

  JobLauncher<File> runner = FlowBuilder.createTask(TaskExtKt.simplify(new DocumentFileLoader(), new DocumentFileLoader.Params(uri, str)), LifecycleScopes.getLifecycleScope(this));
  LoadingDialog loadingDialog = LoadingDialog.Companion.forHost(this);
  // No loading popup shows when no LoadingDialog is found; success reports where the file went, and
  // failure shows a generic error.
  runner.wrap(loadingDialog)
    .onSuccess(DocumentTreePickerFragment::copyFromUri$lambda$6)
    .onError(DocumentTreePickerFragment::copyFromUri$lambda$7).start();
 }
}
