package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.editor.EditorActivity;

/**
 * getOptions returns the handler's options, not the options passed to super from the editor mode.
 */
public final class EditorActionHandler extends Item2 {
    public final TopTool handler;
    public final ToggleState2 options;

    public EditorActionHandler(EditorMode editorMode, TopTool handler, int i) {
        super(i, editorMode.getOptions());
        this.handler = handler;
        this.options = handler.getOptions();
    }

    @Override
    public boolean handleClick(BaseDialogFragment3 dialog, View view, boolean z) {
        FragmentActivity activity = dialog.getActivity();
        ActionContext context = dialog.getActionContext();
        if (!(activity instanceof EditorActivity)) {
            return false;
        }
        this.handler.handle(activity, context, z, true);
        return false;
    }

    @Override
    public ToggleState2 getOptions() {
        return this.options;
    }
}
