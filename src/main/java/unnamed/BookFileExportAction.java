/*
 * Menu action that exports a chosen book file: it is offered anywhere except a book screen, turns
 * the file into a book, then opens the export screen or shows a load-failure toast.
 */
package unnamed;

import android.view.View;

import core.writer.activity.book.BookActivity;
import core.writer.activity.export.ExportActivity;

import java.io.File;

public final class BookFileExportAction extends PayloadBinder<File> {
    public BookFileExportAction() {
        super(ResourceIds9.resourceIdH0, StringIds.exportTitle);
    }

    @Override
    public boolean canHandle(BaseDialogFragment3 ui) {
        // Calling getClass throws NullPointerException on a null argument, so each such call acts
        // as a null check.
        ui.getClass();
        return !(ui.getActivity() instanceof BookActivity) && super.canHandle(ui);
    }

    @Override
    public boolean onItemClick(BaseDialogFragment3 ui, View view, File file) {
        ui.getClass();
        view.getClass();
        file.getClass();

        FileRef book = BookLoader.toBook(file);
        // A null book means the file could not be loaded, so the action stops after the toast.
        if (book == null) {
            ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.bookLoadFailed, null, 0, 6, null);
            return false;
        }

        ExportActivity.Companion.start(ui, book);
        return false;
    }
}
