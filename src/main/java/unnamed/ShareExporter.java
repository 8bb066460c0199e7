/*
 * Writes three text files into the directory returned by NoteCacheStore.resolveNoteDir. Each file
 * takes its name and contents from string resources and uses the text extension from the current
 * config. exec writes them in this order: notes, documents, images. All three writers share the
 * same extension rule: lowercase the configured extension, prefix a dot if it has none, and append
 * it only when the name does not already end with it.
 */
package unnamed;

import java.io.File;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ShareExporter implements UseCase<Unit, Unit> {
    public final void exportImages(File file, TextExtensionMode exportFormat) {
        String fileName = AppContext2.get().getString(StringIds.FAKE_NAME_IMAGE);
        String content = AppContext2.get().getString(StringIds.FAKE_CONTENT_IMAGE);
        // Lowercasing with Locale.ROOT keeps the result independent of the device locale.
        String extension = exportFormat.getExtension().toLowerCase(Locale.ROOT);
        extension.getClass();
        if (!extension.startsWith(".")) {
            extension = "." + extension;
        }
        // For example, an extension of TXT becomes .txt, so a name of a becomes a.txt, while a
        // name already ending in .txt is left unchanged.
        if (!fileName.endsWith(extension)) {
            fileName = fileName + extension;
        }
        FileWriterFactory.instance.newTextWriter(new File(file, fileName)).write(content);
    }

    public final void exportDocuments(File file, TextExtensionMode exportFormat) {
        String fileName = AppContext2.get().getString(StringIds.FAKE_NAME_DOCUMENT);
        String content = AppContext2.get().getString(StringIds.FAKE_CONTENT_DOCUMENT);
        String extension = exportFormat.getExtension().toLowerCase(Locale.ROOT);
        extension.getClass();
        if (!extension.startsWith(".")) {
            extension = "." + extension;
        }
        if (!fileName.endsWith(extension)) {
            fileName = fileName + extension;
        }
        FileWriterFactory.instance.newTextWriter(new File(file, fileName)).write(content);
    }

    @Override
    public Object exec(Unit unit, Continuation<? super Unit> continuation) {
        File fileResolveNoteDir = NoteCacheStore.instance.resolveNoteDir();
        TextExtensionMode exportFormatCurrentFormat = MmkvConfigStore.getThrowValue().getTextExtMode();
        exportNotes(fileResolveNoteDir, exportFormatCurrentFormat);
        exportDocuments(fileResolveNoteDir, exportFormatCurrentFormat);
        exportImages(fileResolveNoteDir, exportFormatCurrentFormat);
        return Unit.INSTANCE;
    }

    public final void exportNotes(File file, TextExtensionMode exportFormat) {
        String fileName = AppContext2.get().getString(StringIds.FAKE_NAME);
        // The notes content is a header string and a body string separated by one blank line.
        String content = AppContext2.get().getString(StringIds.FAKE_CONTENT_HEADER) + "\n\n" + AppContext2.get().getString(StringIds.FAKE_CONTENT_BODY);
        String extension = exportFormat.getExtension().toLowerCase(Locale.ROOT);
        extension.getClass();
        if (!extension.startsWith(".")) {
            extension = "." + extension;
        }
        if (!fileName.endsWith(extension)) {
            fileName = fileName + extension;
        }
        FileWriterFactory.instance.newTextWriter(new File(file, fileName)).write(content);
    }
}
