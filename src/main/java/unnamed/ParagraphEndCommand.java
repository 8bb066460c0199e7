/*
 * Editor bar action, bound to the paragraph-end type, that moves the cursor to the end of the line
 * after its current position.
 */
package unnamed;

import android.view.View;

public final class ParagraphEndCommand extends ViewHolderBinder {
    public final ActionType paragraphEnd;

    public ParagraphEndCommand() {
        super(null);
        this.paragraphEnd = ActionType.PARAGRAPH_END;
    }

    @Override
    public ActionType getBinding() {
        return this.paragraphEnd;
    }

    @Override
    public void bind(final EditorBarFragment fragment, final View view) {
        fragment.getClass();
        view.getClass();
        // When no line end is found the lookup gives null and the cursor stays put; view is only
        // null-checked.
        Integer position = TextSelectionController.findLineEndAfter$default(fragment.getEditor().getCursorOpt(), 0, 1, null);
        if (position != null) {
            TextSelectionController.setCursor$default(fragment.getEditor().getCursorOpt(), position, false, 2, null);
        }

    }
}
