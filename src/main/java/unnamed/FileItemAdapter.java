/*
 * Handles a tapped file row in a dialog. bindView turns the File into a book reference, opens
 * BookActivity with it and dismisses the dialog 500 ms later. When BookLoader gives null, it shows
 * the StringIds.resIdOpenFailed message and returns false. canHandle refuses dialogs whose
 * activity is BookActivity.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import core.writer.activity.book.BookActivity;

import java.io.File;

public final class FileItemAdapter extends PayloadBinder<File> {

	public FileItemAdapter() {
		super(ResourceIds9.resIdFileItem, StringIds.resIdFileTitle);
	}

	public static void dismiss(final BaseDialogFragment3 ui) {
		ui.dismiss();
	}

	@Override
	public boolean bindView(@NonNull final BaseDialogFragment3 ui,
							@NonNull final View view,
							@NonNull final File file) {

		final FileRef ref = BookLoader.toBook(file);
		if (ref == null) {
			ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.resIdOpenFailed, null, 0, 6, null);
			return false;
		}
		BookActivity.startActivity(ui, ref);

		// Dismiss after some delay
		MainThreadPoster.postDelayed(() -> dismiss(ui), 500L, false, 4, null);
		return true;
	}

	@Override
	public boolean canHandle(@NonNull final BaseDialogFragment3 ui) {
		if (ui.getActivity() instanceof BookActivity) {
			return false;
		}
		return super.canHandle(ui);
	}
}
