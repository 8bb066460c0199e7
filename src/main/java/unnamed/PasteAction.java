/*
 * An editor action of type PASTE. It inserts the clipboard text at the cursor, or shows the
 * pasteEmpty message when there is nothing to paste.
 */
package unnamed;

import android.view.View;

public final class PasteAction extends ViewInteractionHandler {
    public final ActionType type;

    @Override
    public ActionType getInteractionView() {
        return this.type;
    }

    @Override
    public void handleInteraction(UndoBarFragment editor, View view) {
        editor.getClass();
        view.getClass();
        CharSequence pastedText = ClipboardHelper.instance.pasteText();
        // Null and zero-length clipboard text are both treated as nothing to paste, and the code
        // falls through to the message.
        if (pastedText != null && pastedText.length() != 0) {
            editor.getEvents().getTextOpt().insertAtCursor(pastedText);
            return;
        }

        ResourceToaster.showToast$default(AppContext2.getContext(), StringIds.pasteEmpty, null, 0, 6, null);
    }

    public PasteAction() {
        super(null);
        // The type is fixed here and returned unchanged by getInteractionView.
        this.type = ActionType.PASTE;
    }
}
