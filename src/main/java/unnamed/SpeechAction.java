package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.editor.EditorActivity;

/**
 * Toolbar action that opens the speech export dialog for the current editor text.
 */
public final class SpeechAction extends ItemClickHandler {
    public final BarPosition type = BarPosition.SPEECH;

    @Override
    public BarPosition getType() {
        return this.type;
    }

    @Override
    public void dispatchEvent(Context context, ActionContext controller, boolean editing, boolean ie) {
        context.getClass();
        controller.getClass();
        // Contexts other than EditorActivity are ignored. The cast below relies on EditorActivity
        // being a FragmentActivity.
        if (context instanceof EditorActivity) {
            TextEditor editor = controller.get(EditorEvent.class).getEditor();
            String text = editor.getTextOpt().getText();
            SpeechContent speechDocument = ProfileHolder.parse(ProfileHolder.INSTANCE, text, 0, 2, null);
            // When parse returns null, nothing is shown.
            if (speechDocument != null) {
                // The title comes from the editor, not from the parsed text.
                speechDocument.setTitle(editor.getTextOpt().getTitle());
                SpeechExportDialog fragment = SpeechExportDialog.Companion.newInstance();
                fragment.setDocument(speechDocument);
                fragment.show((FragmentActivity) context);
            }
        }
    }
}
