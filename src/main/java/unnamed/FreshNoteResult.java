package unnamed;

import java.io.File;

/**
 * Marks a note opened as a new one (the note screen's paste command): its text is the file's
 * text as it is on disk.
 */
public final class FreshNoteResult implements TextExtractor<File> {
    public final File file;

    public FreshNoteResult(File file) {
        this.file = file;
    }

    @Override
    public String extractText(File source) {
        File target = source != null ? source : file;
        return target.isFile() ? FileWriterFactory.instance.newDocumentWriter(target).readText() : "";
    }
}
