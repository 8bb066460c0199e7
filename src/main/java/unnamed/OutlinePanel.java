package unnamed;

import android.content.Context;

import core.writer.activity.editor.EditorActivity;

public final class OutlinePanel extends TopTool {
	public final EditorMode mode = EditorMode.OUTLINE;

	@Override
	public EditorMode getMode() {
		return this.mode;
	}

	@Override
	public void openOutline(Context context, ActionContext requestChain, boolean z, boolean z2) {
		context.getClass();
		requestChain.getClass();
		EditorActivity editorActivity = context instanceof EditorActivity ? (EditorActivity) context : null;
		if (editorActivity == null) {
			return;
		}
		PaperPickerFragment.Companion.getInstance().show(editorActivity);
	}
}
