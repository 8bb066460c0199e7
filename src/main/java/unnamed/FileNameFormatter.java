/*
 * Formats names for Session5 entries: implementers supply the primary and secondary formatting,
 * while the defaults give a file's own name and no label.
 */
package unnamed;

import java.io.File;

/**
 * Formats file names.
 */
public interface FileNameFormatter {
    String formatPrimary(Session5 type, String name);

    default String getFileDisplayName(Session5 type, File file) {
        return file.getName();
    }

    default String getFileLabel(Session5 type, File file) {
        return null;
    }

    String formatSecondary(Session5 type, String name);
}
