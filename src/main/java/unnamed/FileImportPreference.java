/*
 * A dialog action that imports the given File when clicked. It starts FileImporter's import and
 * attaches the subscription to the dialog's activity. A failure shows an error toast. A success
 * shows a success toast, passes the file to the optional onFileSelected callback and dismisses the
 * dialog.
 */
package unnamed;

import android.view.View;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileImportPreference extends AbstractValueAction<File> {
   /**
    * Optional: when null, a successful import only shows the toast and closes the dialog.
    */
   public Function1<? super File, Unit> onFileSelected;

   public FileImportPreference() {
      super(DrawableIds2.importIcon, ResourceIds10.importTitle);
   }

   public final Function1<File, Unit> getOnFileSelected() {
      return (Function1<File, Unit>)this.onFileSelected;
   }

   @Override
   public boolean onPreferenceClick(final BaseDialogFragment2 dialogFragment, View view, final File file) {
      FileImporter.Companion.importFile(file).subscribe(new ResultCallback10<Unit>() {
         @Override
         public void onError(Throwable error) {
            ResultCallback10.super.onError(error);
            ResourceToaster.toast(AppContext2.get(), ResourceIds10.importFailed, error, 0, 4, null);
         }

         @Override
         public void onSubscribe(Result3 subscription) {
            ResultCallback10.super.onSubscribe(subscription);
         }

         @Override
         public void onComplete() {
            ResultCallback10.super.onComplete();
         }

         @Override
         public void onSuccess(Unit unit) {
            ResultCallback10.super.onSuccess(unit);
            ResourceToaster.toast(AppContext2.get(), ResourceIds10.importSucceeded, null, 0, 6, null);
            // The callback runs before dismiss, so it runs while the dialog is still open.
            Function1<File, Unit> callback = FileImportPreference.this.getOnFileSelected();
            if(callback != null) {
               callback.invoke(file);
            }

            dialogFragment.dismiss();
         }
      }).attachTo(dialogFragment.getActivity());
      // Returns true as soon as the import starts, before it finishes; results arrive only through
      // the callback above.
      return true;
   }
}
