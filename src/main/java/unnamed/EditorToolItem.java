/*
 * Dialog list item that forwards its click to an Action2, but only when the dialog is hosted by an
 * EditorActivity. The item's Decoration is read from that action once, in the constructor, and
 * getAction returns that stored value. The click always reports false, whether or not the action
 * ran.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.editor.EditorActivity;

public final class EditorToolItem extends Item2 {
    public final Decoration actionProvider;
    public final Action2 editorHook;

    public EditorToolItem(ContextType contextType, Action2 action2, int i) {
        super(i, contextType.getType());
        this.editorHook = action2;
        this.actionProvider = action2.getDecoration();
    }

    @Override
    public Decoration getAction() {
        return this.actionProvider;
    }

    @Override
    public boolean onItemClick(BaseDialogFragment2 dialog, View v, boolean checked) {
        // These getClass calls act as null checks, throwing NullPointerException for a null dialog
        // or view.
        dialog.getClass();
        v.getClass();
        FragmentActivity activity = dialog.getActivity();
        ActionContext host = dialog.getHost();
        // Any other host activity leaves editorActivity null, so the click is ignored.
        EditorActivity editorActivity = activity instanceof EditorActivity ? (EditorActivity) activity : null;
        if (editorActivity == null) {
            return false;
        }
        // Passes the dialog's host and the checked state along to the action, with a constant true
        // as the last argument.
        this.editorHook.dispatchEvent(editorActivity, host, checked, true);
        return false;
    }
}
