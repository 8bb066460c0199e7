/*
 * Editor bar action bound to PASTE that inserts the clipboard text at the editor cursor. When the
 * clipboard gives null or empty text, it shows the paste-empty toast instead.
 */
package unnamed;

import android.view.View;

public final class PasteMenuAction extends ViewHolderBinder {
    public final ActionType actionType = ActionType.PASTE;

    public PasteMenuAction() {
        super(null);
    }

    @Override
    public ActionType getBinding() {
        return this.actionType;
    }

    @Override
    public void bind(EditorBarFragment renderContext, View view) {
        CharSequence text = ClipboardHelper.instance.pasteText();
        if (text != null && text.length() != 0) {
            renderContext.getEditor().getTextOpt().insertAtCursor(text);
            // Returning here skips the toast after a successful insert.
            return;
        }
        ResourceToaster.showToast$default(AppContext2.getContext(), StringIds.pasteEmpty, null, 0, 6, (Object) null);
    }
}
