package unnamed;

import java.io.File;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes sample note, document and image files into the note directory, named with the current
 * format's extension.
 */
public final class ShareExporter implements Task2<Unit, Unit> {
    public final void exportImages(File file, ExportFormat exportFormat) {
        String string = StringProvider.getInstance().getString(StringIds.FAKE_NAME_IMAGE);
        String string2 = StringProvider.getInstance().getString(StringIds.FAKE_CONTENT_IMAGE);
        String lowerCase = exportFormat.getExtension().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        // The extension is lowercased and given a leading dot, e.g. "MD" becomes ".md". It is
        // appended only if the name does not already end with it.
        if (!ByteArrayStrings.startsWith$default(lowerCase, ".", false, 2, null)) {
            lowerCase = "." + lowerCase;
        }
        if (!ByteArrayStrings.endsWith$default(string, lowerCase, false, 2, null)) {
            string = string + lowerCase;
        }
        // The image sample is written as text from a string resource, not as image data.
        FileReaders.instance.newBinarySink(new File(file, string)).writeText(string2);
    }

    public final void exportDocuments(File file, ExportFormat exportFormat) {
        String string = StringProvider.getInstance().getString(StringIds.FAKE_NAME_DOCUMENT);
        String string2 = StringProvider.getInstance().getString(StringIds.FAKE_CONTENT_DOCUMENT);
        String lowerCase = exportFormat.getExtension().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        if (!ByteArrayStrings.startsWith$default(lowerCase, ".", false, 2, null)) {
            lowerCase = "." + lowerCase;
        }
        if (!ByteArrayStrings.endsWith$default(string, lowerCase, false, 2, null)) {
            string = string + lowerCase;
        }
        FileReaders.instance.newBinarySink(new File(file, string)).writeText(string2);
    }

    @Override
    public Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        File fileResolveNoteDir = NoteCacheStore.instance.resolveNoteDir();
        ExportFormat exportFormatCurrentFormat = PreferenceHolder.getLimiter().currentFormat();
        // Runs in the order notes, documents, images; an exception in one step skips the ones
        // after it.
        exportNotes(fileResolveNoteDir, exportFormatCurrentFormat);
        exportDocuments(fileResolveNoteDir, exportFormatCurrentFormat);
        exportImages(fileResolveNoteDir, exportFormatCurrentFormat);
        return Unit.INSTANCE;
    }

    public final void exportNotes(File file, ExportFormat exportFormat) {
        String string = StringProvider.getInstance().getString(StringIds.FAKE_NAME);
        // The header and the body are separated by a blank line.
        String string2 = StringProvider.getInstance().getString(StringIds.FAKE_CONTENT_HEADER) + "\n\n" + StringProvider.getInstance().getString(StringIds.FAKE_CONTENT_BODY);
        String lowerCase = exportFormat.getExtension().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        if (!ByteArrayStrings.startsWith$default(lowerCase, ".", false, 2, null)) {
            lowerCase = "." + lowerCase;
        }
        if (!ByteArrayStrings.endsWith$default(string, lowerCase, false, 2, null)) {
            string = string + lowerCase;
        }
        FileReaders.instance.newBinarySink(new File(file, string)).writeText(string2);
    }
}
