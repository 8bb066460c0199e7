package unnamed;

import android.view.View;

public final class ParagraphEndAction extends ViewInteractionHandler {
    public final ActionType style;

    @Override
    public ActionType getInteractionView() {
        return this.style;
    }

    @Override
    public void handleInteraction(Editor editor, View view) {
        // With no paragraph end found, the cursor stays where it is.
        Integer paragraphEnd = editor.getContent().getCursorOpt().findParagraphEnd();
        if (paragraphEnd != null) {
            int position = (Integer) paragraphEnd;
            TextSelectionController.setPosition(editor.getContent().getCursorOpt(), position, false, 2, null);
        }
    }

    public ParagraphEndAction() {
        super(null);
        this.style = ActionType.PARAGRAPH_END;
    }
}
