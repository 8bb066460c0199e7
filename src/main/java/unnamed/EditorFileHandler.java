/*
 * Callback that acts on a File within an EditorActivity and its EditorSession.
 */
package unnamed;

import core.writer.activity.editor.EditorActivity;

import java.io.File;

public interface EditorFileHandler {
	void handle(EditorActivity activity, EditorSession session, File file);
}
