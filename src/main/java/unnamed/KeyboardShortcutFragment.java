/*
 * Adds Ctrl+Z undo and Ctrl+Y redo to the editor's content view while a hardware keyboard is
 * attached. The key listener is installed in onRestoreState, so the shortcuts only work after that
 * call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public final class KeyboardShortcutFragment extends BaseEditorFragment implements View.OnKeyListener {
	@Override
	public void onRestoreState(Bundle bundle) {
		super.onRestoreState(bundle);
		getEditor().getContent().setOnKeyListener(this);
	}

	/**
	 * Returns true only when an activity exists and its configuration reports a QWERTY keyboard,
	 * and any null along the chain gives false.
	 */
	public final boolean isHardwareKeyboardConnected() {
		Context activity = getActivity();
		if (activity != null) {
			Resources resources = activity.getResources();
			if (resources != null) {
				Configuration configuration = resources.getConfiguration();
				if (configuration != null && configuration.keyboard == Configuration.KEYBOARD_QWERTY) {
					return true;
				}
			}
		}
		return false;
	}

	@Override // android.view.View.OnKeyListener
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		// Only key-down events count, so each press fires once. Returning true consumes the event,
		// while other keys fall through with false.
		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && KeyEventUtils.isCtrlCombo(keyEvent) && isHardwareKeyboardConnected()) {
			if (keyCode == KeyEvent.KEYCODE_Y) {
				getEditor().getUndoOpt().redo();
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_Z) {
				getEditor().getUndoOpt().undo();
				return true;
			}
		}
		return false;
	}
}
