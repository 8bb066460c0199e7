/*
 * A menu item that forwards its action to a TopTool, but only when the dialog's activity is an
 * EditorActivity; otherwise nothing runs. onAction returns false on both paths. The title comes
 * from the bar position, and the tool's badge model is taken once as the options node.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.editor.EditorActivity;

public final class EditorActionHandler extends Item2 {
    public final TopTool handler;
    public final TreeNode options;

    public EditorActionHandler(BarPosition editorMode, TopTool handler, int i) {
        super(i, editorMode.getTitleRes());
        this.handler = handler;
        // Read once here; getNode hands back this stored reference rather than asking the handler
        // again.
        this.options = handler.getBadgeModel();
    }

    @Override
    public boolean onAction(BaseDialogFragment3 dialog, View view, boolean z) {
        FragmentActivity activity = dialog.getActivity();
        ActionContext context = dialog.getActivityEventBus();
        if (!(activity instanceof EditorActivity)) {
            return false;
        }
        this.handler.onClick(activity, context, z, true);
        return false;
    }

    public TreeNode getOptions() {
        return this.options;
    }

    /** The entry shows its item's badge: the node is the item's options. */
    @Override
    public TreeNode getNode() {
        return getOptions();
    }
}
