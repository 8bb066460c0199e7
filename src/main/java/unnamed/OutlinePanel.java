/*
 * Toolbar tool for the outline slot; on click it opens a PaperPickerFragment over the
 * EditorActivity it runs in.
 */
package unnamed;

import android.content.Context;

import core.writer.activity.editor.EditorActivity;

public final class OutlinePanel extends TopTool {
	public final BarPosition mode = BarPosition.OUTLINE;

	@Override
	public BarPosition getMode() {
		return this.mode;
	}

	@Override
	public void onClick(Context context, ActionContext requestChain, boolean z, boolean z2) {
		context.getClass();
		requestChain.getClass();
		// Clicks from any other Context are ignored, since the fragment is shown through the
		// activity's support FragmentManager.
		EditorActivity editorActivity = context instanceof EditorActivity ? (EditorActivity) context : null;
		if (editorActivity == null) {
			return;
		}
		PaperPickerFragment.Companion.create().show(editorActivity.getSupportFragmentManager(), null);
	}
}
