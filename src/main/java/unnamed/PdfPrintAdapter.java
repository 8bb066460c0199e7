/*
 * Print adapter that turns a PdfDocumentSource supplied by a subclass into a printed PDF. onLayout
 * drops any previous source and calls prepareWriter, whose callback onLayoutResult checks
 * cancellation and page count, names the document with a .pdf suffix and stores the source in
 * writer. onWrite then streams that source into the print file descriptor as a task on the shared
 * flow. onWriteResult reports the outcome and, while isClearOnFinish returns true, clears the
 * source. The writer field is the shared state, and onWrite fails when no layout has stored it.
 */
package unnamed;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Locale;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

public abstract class PdfPrintAdapter extends PrintDocumentAdapter {

	/**
	 * Final and always true; a subclass can change the behavior only by overriding
	 * isClearOnFinish.
	 */
	public final boolean clearOnFinish = true;
	@NotNull
	public final String fileName;
	public PdfDocumentSource writer;

	public PdfPrintAdapter(@NotNull final String fileName) {
		this.fileName = fileName;
	}

	public boolean isClearOnFinish() {
		return this.clearOnFinish;
	}

	@NotNull
	public final String getFileName() {
		return this.fileName;
	}

	/**
	 * Passing null to the callback makes layout fail with "Failed to print", and a source with no
	 * pages fails with "No pages to print".
	 */
	public abstract void prepareWriter(@NotNull final PrintAttributes attrs, @NotNull final UnaryFunction<? super PdfDocumentSource, Unit> callback);

	@Override
	public void onFinish() {
		super.onFinish();
		final PdfDocumentSource writer = this.writer;
		if (writer != null) {
			writer.clear();
		}
		this.writer = null;
	}

	@Override
	public void onLayout(
					@Nullable final PrintAttributes oldAttrs,
					@NotNull final PrintAttributes newAttrs,
					@Nullable final CancellationSignal cancelSignal,
					@NotNull final PrintDocumentAdapter.LayoutResultCallback callback,
					@Nullable final Bundle extras) {
		// Any source from an earlier layout is cleared first, so a failed or cancelled relayout
		// leaves onWrite with nothing to write.
		final PdfDocumentSource writer = this.writer;
		if (writer != null) {
			writer.clear();
		}
		this.writer = null;
		if (cancelSignal != null && cancelSignal.isCanceled()) {
			callback.onLayoutCancelled();
			return;
		}
		this.prepareWriter(newAttrs, result -> PdfPrintAdapter.onLayoutResult(cancelSignal, callback, this, newAttrs, oldAttrs, result));
	}

	@Override
	public void onWrite(
					@NotNull final PageRange[] pages,
					@NotNull final ParcelFileDescriptor fd,
					@Nullable final CancellationSignal cancelSignal,
					@NotNull final PrintDocumentAdapter.WriteResultCallback callback) {
		final PdfDocumentSource writer = this.writer;
		// Reached when no layout has succeeded or the source was already cleared.
		if (writer == null) {
			callback.onWriteFailed("No pages to write");
			return;
		}
		final kotlin.Pair pair = new kotlin.Pair<>(fd, writer);
		// The descriptor and source travel as one Pair into PdfStreamWriter on the shared flow,
		// and the result callback runs onWriteResult.
		FlowBuilder.createTask(TaskExtKt.simplify(new PdfPrintAdapter.PdfStreamWriter(), pair), SharedScope.INSTANCE.getSharedFlow())
						.onResult(result -> PdfPrintAdapter.onWriteResult(cancelSignal, callback, this, (Outcome4) result)).start();
	}

	@NotNull
	public static Unit onWriteResult(
					@Nullable final CancellationSignal cancelSignal,
					@NotNull final PrintDocumentAdapter.WriteResultCallback callback,
					@NotNull final PdfPrintAdapter me,
					@NotNull final Outcome4 result) {
		// Cancellation takes precedence over the task result, and in that case the source is kept.
		if (cancelSignal != null && cancelSignal.isCanceled()) {
			callback.onWriteCancelled();
			return Unit.INSTANCE;
		}
		final Throwable exception = result.getException();
		if (exception == null) {
			// Success reports ALL_PAGES, whatever ranges were requested.
			callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
		} else {
			callback.onWriteFailed(exception.getMessage());
		}
		if (me.isClearOnFinish()) {
			PdfDocumentSource writer = me.writer;
			if (writer != null) {
				writer.clear();
			}
			me.writer = null;
		}
		return Unit.INSTANCE;
	}

	@NotNull
	public static Unit onLayoutResult(
					@Nullable final CancellationSignal cancelSignal,
					@NotNull final PrintDocumentAdapter.LayoutResultCallback callback,
					@NotNull final PdfPrintAdapter me,
					@NotNull final PrintAttributes newAttrs,
					@Nullable final PrintAttributes oldAttrs,
					@Nullable final PdfPrintAdapter.PdfDocumentSource src) {
		if (cancelSignal != null && cancelSignal.isCanceled()) {
			callback.onLayoutCancelled();
			return Unit.INSTANCE;
		}
		if (src == null) {
			callback.onLayoutFailed("Failed to print");
			return Unit.INSTANCE;
		}
		final int pageCount = src.getPageCount();
		if (pageCount <= 0) {
			callback.onLayoutFailed("No pages to print");
			return Unit.INSTANCE;
		}
		String fileName = me.fileName;
		// Normalizes the extension to ".pdf" and appends it only when missing, case-sensitively:
		// "report" becomes "report.pdf", "report.pdf" stays, and "Report.PDF" becomes
		// "Report.PDF.pdf".
		String ext = "pdf".toLowerCase(Locale.ROOT);
		if (!JvmStringsKt.startsWith$default(ext, ".", false, 2, null)) {
			ext = ".".concat(ext);
		}
		String fname = !JvmStringsKt.endsWith$default(fileName, ext, false, 2, null) ? fileName + ext : fileName;
		// Content type 0 is PrintDocumentInfo.CONTENT_TYPE_DOCUMENT.
		final PrintDocumentInfo info = new PrintDocumentInfo.Builder(fname).setContentType(0).setPageCount(pageCount).build();
		me.writer = src;
		// The layout is reported as changed whenever the new attributes differ from the old ones.
		callback.onLayoutFinished(info, !Objects2.equals(newAttrs, oldAttrs));
		return Unit.INSTANCE;
	}

	public interface PdfDocumentSource {
		int getPageCount();

		void write(@NotNull final FileOutputStream s) throws FileNotFoundException;

		/**
		 * No-op by default; called whenever the adapter drops a source.
		 */
		default void clear() {
		}
	}

	public static final class PdfStreamWriter implements UseCase<kotlin.Pair<? extends ParcelFileDescriptor, ? extends PdfDocumentSource>, Unit> {

		@Nullable
		@Override
		public Object exec(@NotNull final kotlin.Pair<? extends ParcelFileDescriptor, ? extends PdfDocumentSource> input, @NotNull final Continuation<? super Unit> continuation) {
			try {
				final FileOutputStream stream = new FileOutputStream(input.getFirst().getFileDescriptor());
				try {
					final PdfPrintAdapter.PdfDocumentSource source = input.getSecond();
					source.write(stream);
					// finishWrite runs before flush; on any failure the stream is closed with the
					// error attached and the error is rethrown.
					OutputStreams.finishWrite(stream);
					stream.flush();
				} catch (final Throwable error) {
					try {
						throw error;
					} finally {
						Closeables.closeAndSuppress(stream, error);
					}
				}
				Closeables.closeAndSuppress(stream, null);
				return Unit.INSTANCE;
			} catch (final Throwable throwable) {
				// Rethrows the throwable as it is, checked exceptions included, without wrapping
				// it.
				throw sneakyThrow(throwable);
			}
		}

		// Rethrows a checked exception without declaring it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
