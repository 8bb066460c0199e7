/*
 * Binds the PARAGRAPH_START action. It asks TextSelectionController for a line start from the
 * editor's cursor and moves the cursor to that position. When the lookup returns null, the cursor
 * stays where it is.
 */
package unnamed;

import android.view.View;

public final class ParagraphStartHandler extends ViewHolderBinder {
    public final ActionType paragraphType = ActionType.PARAGRAPH_START;

    public ParagraphStartHandler() {
        super(null);
    }

    @Override
    public ActionType getBinding() {
        return this.paragraphType;
    }

    @Override
    public void bind(EditorBarFragment context, View view) {
        Integer integer = TextSelectionController.findLineStartBefore$default(context.getEditor().getCursorOpt(), 0, 1, null);
        if (integer != null) {
            TextSelectionController.setCursor$default(context.getEditor().getCursorOpt(), integer.intValue(), false, 2, null);
        }
    }
}
