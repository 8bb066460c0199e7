/*
 * Declares one operation that exports a File for a given EditorActivity and EditorScreen.
 */
package unnamed;

import core.writer.activity.editor.EditorActivity;

import java.io.File;

public interface FileExporter2 {
    void exportFile(EditorActivity activity, EditorScreen screen, File file);
}
