/*
 * Menu action on a File that opens it as a book. It is hidden when the dialog's activity is a
 * BookActivity. On click it builds a Book from the file, then either shows a failure toast or
 * starts BookActivity and closes the dialog.
 */
package unnamed;

import android.view.View;

import core.writer.activity.book.BookActivity;

import java.io.File;

public final class BookFileItem extends AbstractValueAction<File> {

   public BookFileItem() {
      super(DrawableIds.icBook, ResourceIds10.openAsBook);
   }

   public static void dismissDialog(BaseDialogFragment3 dialog) {
      dialog.dismiss();
   }

   @Override
   public boolean shouldShow(BaseDialogFragment3 dialog) {
      if (dialog.getActivity() instanceof BookActivity) {
         return false;
      } else {
         return super.shouldShow(dialog);
      }
   }

   @Override
   public boolean onItemClick(BaseDialogFragment3 dialog, View view,
      File value) {
      Book book = BookLoader.createBook(value);
      // A null Book means the file could not be loaded, so the dialog stays open and false is
      // returned.
      if (book == null) {
         ResourceToaster.showToast(AppContext2.getInstance(), ResourceIds10.bookOpenFailed, null, 0, 6, null);
         return false;
      } else {
         BookActivity.Companion.start(dialog, book);
         MainThreadPoster.postDelayed(() -> dismissDialog(dialog), 500L, false, 4, null);
         return true;
      }
   }
}
