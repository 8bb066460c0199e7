/*
 * Gives a message for one particular file only while that file is empty: formatIfEmpty returns
 * null for any other File object or for a non-empty file, and otherwise returns the supplier's
 * text.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.functions.Function0;

public class EmptyFileMessage implements MessageProvider<File> {
    public final File file;
    public final Function0<String> supplier;

    public EmptyFileMessage(final File file, final Function0<String> supplier) {
        this.file = file;
        this.supplier = supplier;
    }

    @Override
    public String formatIfEmpty(final File file) {
        // The comparison is by identity, so an equal File built elsewhere still gets null.
        if (this.file != file) {
            return null;
        }
        // File.length() also returns 0 for a missing file, so a missing file counts as empty.
        if (file.length() > 0L) {
            return null;
        }
        return this.supplier.invoke();
    }
}
