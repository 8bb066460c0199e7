/*
 * Editor toolbar action fixed to the SPEECH bar position that, on click, turns the editor text
 * into a speech document and shows a text-to-speech player for it.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.editor.EditorActivity;

/**
 * Toolbar action that opens the speech player dialog for the current editor text.
 */
public final class SpeechAction extends TopTool {
    public final BarPosition type = BarPosition.SPEECH;

    @Override
    public BarPosition getMode() {
        return this.type;
    }

    @Override
    public void onClick(Context context, ActionContext controller, boolean editing, boolean ie) {
        // getClass rejects a null context or controller before anything else.
        context.getClass();
        controller.getClass();
        // Any other context makes the click do nothing.
        if (context instanceof EditorActivity) {
            EditorScreen editor = controller.requireComponent(EditorEventsProvider.class).getScreen();
            String text = editor.getTextOpt().getText().toString();
            // A null document means nothing is shown; otherwise the editor title is copied onto it
            // before the player fragment receives it.
            SpeechContent speechDocument = WebSessionRepository.resolveSessionDefault(WebSessionRepository.INSTANCE, text, 0, 2, null);
            if (speechDocument != null) {
                speechDocument.setTitle(editor.getTextOpt().getTitleText());
                TtsPlayerFragment fragment = TtsPlayerFragment.Companion.newInstance();
                fragment.setExportItem(speechDocument);
                fragment.showInActivity((FragmentActivity) context);
            }
        }
    }
}
