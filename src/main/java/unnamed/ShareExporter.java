package unnamed;

import java.io.File;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes sample note, document and image files into the note directory, named with the current
 * format's extension.
 */
public final class ShareExporter implements UseCase<Unit, Unit> {
    public final void exportImages(File file, TextExtensionMode exportFormat) {
        String string = AppContext2.get().getString(StringIds.FAKE_NAME_IMAGE);
        String string2 = AppContext2.get().getString(StringIds.FAKE_CONTENT_IMAGE);
        String lowerCase = exportFormat.getExtension().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        // The extension is lowercased and given a leading dot, e.g. "MD" becomes ".md". It is
        // appended only if the name does not already end with it.
        if (!lowerCase.startsWith(".")) {
            lowerCase = "." + lowerCase;
        }
        if (!string.endsWith(lowerCase)) {
            string = string + lowerCase;
        }
        // The image sample is written as text from a string resource, not as image data.
        FileWriterFactory.instance.newTextWriter(new File(file, string)).write(string2);
    }

    public final void exportDocuments(File file, TextExtensionMode exportFormat) {
        String string = AppContext2.get().getString(StringIds.FAKE_NAME_DOCUMENT);
        String string2 = AppContext2.get().getString(StringIds.FAKE_CONTENT_DOCUMENT);
        String lowerCase = exportFormat.getExtension().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        if (!lowerCase.startsWith(".")) {
            lowerCase = "." + lowerCase;
        }
        if (!string.endsWith(lowerCase)) {
            string = string + lowerCase;
        }
        FileWriterFactory.instance.newTextWriter(new File(file, string)).write(string2);
    }

    @Override
    public Object exec(Unit unit, Continuation<? super Unit> continuation) {
        File fileResolveNoteDir = NoteCacheStore.instance.resolveNoteDir();
        TextExtensionMode exportFormatCurrentFormat = MmkvConfigStore.getThrowValue().getTextExtMode();
        // Runs in the order notes, documents, images; an exception in one step skips the ones
        // after it.
        exportNotes(fileResolveNoteDir, exportFormatCurrentFormat);
        exportDocuments(fileResolveNoteDir, exportFormatCurrentFormat);
        exportImages(fileResolveNoteDir, exportFormatCurrentFormat);
        return Unit.INSTANCE;
    }

    public final void exportNotes(File file, TextExtensionMode exportFormat) {
        String string = AppContext2.get().getString(StringIds.FAKE_NAME);
        // The header and the body are separated by a blank line.
        String string2 = AppContext2.get().getString(StringIds.FAKE_CONTENT_HEADER) + "\n\n" + AppContext2.get().getString(StringIds.FAKE_CONTENT_BODY);
        String lowerCase = exportFormat.getExtension().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        if (!lowerCase.startsWith(".")) {
            lowerCase = "." + lowerCase;
        }
        if (!string.endsWith(lowerCase)) {
            string = string + lowerCase;
        }
        FileWriterFactory.instance.newTextWriter(new File(file, string)).write(string2);
    }
}
