/*
 * Adapts a document built by subclasses to Android printing. onLayout drops any earlier document
 * and asks createDocument for a new one; finishLayout checks it and keeps it in document, which
 * onWrite then writes to the print file descriptor in a task through DocumentWriter, with
 * finishWrite reporting the result. The stored document is cleared after each write when
 * isClearable is true, and again in onFinish.
 */
package unnamed;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class PdfDocumentAdapter extends PrintDocumentAdapter {

    public final String name;
    @Nullable public Document document;

    public PdfDocumentAdapter(String name) {
        this.name = name;
    }

    /**
     * clear does nothing by default; the adapter calls it whenever it lets go of a document.
     */
    public interface Document {

        int getPageCount();

        void writeTo(FileOutputStream output) throws FileNotFoundException;

        default void clear() {}
    }

    public final boolean clearable = true;

    public final String getName() {
        return name;
    }

    public abstract void createDocument(PrintAttributes attributes, Function1<? super Document, Unit> callback);

    public static final class DocumentWriter implements UseCase<Pair<? extends ParcelFileDescriptor, ? extends Document>, Unit> {

        @Override
        public Object invoke(Pair<? extends ParcelFileDescriptor, ? extends Document> pair, Continuation<? super Unit> continuation) {
            FileDescriptor descriptor = pair.try__3().getFileDescriptor();
            Document document = pair.case__3();

            // The stream is closed after writing and flushing, even when writeTo throws.
            try (FileOutputStream stream = new FileOutputStream(descriptor)) {

                document.writeTo(stream);
                StreamHelper.prepare(stream);
                stream.flush();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            return Unit.INSTANCE;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    public void onLayout(final PrintAttributes oldAttributes, final PrintAttributes newAttributes, final CancellationSignal signal, final LayoutResultCallback callback, final Bundle metadata) {
        // Clearing first means a document from an earlier layout is not written once new
        // attributes arrive.
        if (document != null) {
            document.clear();
        }
        document = null;

        if (signal != null && signal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // createDocument may call back later, so finishLayout rechecks cancellation because the
        // signal can fire in the meantime.
        createDocument(newAttributes,
                pdf -> finishLayout(signal, callback, this, newAttributes, oldAttributes, pdf)
        );
    }

    public static Unit finishLayout(
            @Nullable final CancellationSignal signal,
            @NonNull final LayoutResultCallback callback,
            @NonNull final PdfDocumentAdapter adapter,
            @NonNull final PrintAttributes newAttributes,
            @Nullable final PrintAttributes oldAttributes,
            final Document pdf
    ) {
        if (signal != null && signal.isCanceled()) {
            callback.onLayoutCancelled();
            return Unit.INSTANCE;
        }

        if (pdf == null) {
            callback.onLayoutFailed("Failed to print");
            return Unit.INSTANCE;
        }

        int pageCount = pdf.getPageCount();
        // Zero or negative counts end the layout as failed before any info is built.
        if (pageCount <= 0) {
            callback.onLayoutFailed("No pages to print");
            return Unit.INSTANCE;
        }

        // Appends ".pdf" unless the name already ends with it; e.g. "report" becomes "report.pdf",
        // "report.pdf" stays, and because endsWith is case-sensitive "REPORT.PDF" becomes
        // "REPORT.PDF.pdf".
        String name = adapter.name;
        String extension = "pdf";
        extension = extension.toLowerCase(Locale.ROOT);
        if (!extension.startsWith(".")) {
            extension = "." + extension;
        }
        if (!name.endsWith(extension)) {
            name = name + extension;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(name)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(pageCount).build();

        adapter.document = pdf;
        // The second argument tells the framework the layout changed whenever the new attributes
        // differ from the old, including when old is null.
        callback.onLayoutFinished(info, !Objects.equals(newAttributes, oldAttributes));
        return Unit.INSTANCE;
    }

    @Override
    public void onWrite(final PageRange[] ranges, final ParcelFileDescriptor descriptor, final CancellationSignal signal, final WriteResultCallback callback) {
        Document pdf = document;
        if (pdf == null) {
            callback.onWriteFailed("No pages to write");
            return;
        }
        // The write is launched as a task in the app scope with the descriptor and document
        // paired; finishWrite receives its Result.
        TaskLauncher.launch(UseCaseTasks.bind(new DocumentWriter(), TuplesKt.to(descriptor, pdf)),
                        AppScopeHolder.INSTANCE.getScope(), null, 2, null)
                .subscribe(ret -> finishWrite(signal, callback, this, (Result) ret)).start();
    }

    public static Unit finishWrite(
            @Nullable final CancellationSignal signal,
            @NonNull final WriteResultCallback callback,
            @NonNull final PdfDocumentAdapter adapter,
            @NonNull final Result result
    ) {
        // A cancelled write returns before the clearable cleanup, so the document stays held until
        // onFinish or the next layout.
        if (signal != null && signal.isCanceled()) {
            callback.onWriteCancelled();
            return Unit.INSTANCE;
        }

        Throwable err = result.getErrorOrNull();
        if (err == null) {
            // Success always reports all pages, whatever ranges onWrite was asked for.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } else {
            callback.onWriteFailed(err.getMessage());
        }
        // clearable is fixed to true, so unless a subclass overrides isClearable, each finished
        // write drops the document and a further onWrite fails with "No pages to write" until
        // onLayout runs again.
        if (adapter.isClearable()) {
            Document pdf = adapter.document;
            if (pdf != null) {
                pdf.clear();
            }
            adapter.document = null;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onFinish() {
        super.onFinish();

        Document pdf = document;
        if (pdf != null) {
            pdf.clear();
        }
        document = null;
    }

    public boolean isClearable() {
        return clearable;
    }
}
