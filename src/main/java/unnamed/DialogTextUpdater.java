package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

/**
 * {@link DialogTextSink} implementation that directly updates the views of an
 * {@link AlertDialog}.
 */
public final class DialogTextUpdater implements DialogTextSink {
	public final AlertDialog dialog;

	/**
	 * @param dialog The {@link AlertDialog} to update when content methods are called.
	 */
	public DialogTextUpdater(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void setTextAt(int textViewId, CharSequence text) {
		// A null lookup result is ignored, so an id missing from the dialog makes this call do
		// nothing.
		TextView textView = dialog.findViewById(textViewId);
		if (textView != null) {
			textView.setText(text);
		}
	}

	@Override
	public void setTextResId(int textViewId, int stringResId) {
		TextView textView = dialog.findViewById(textViewId);
		if (textView != null) {
			textView.setText(stringResId);
		}
	}

	@Override
	public void setMessage(CharSequence message) {
		dialog.setMessage(message);
	}

	@Override
	public void setEnabled(int viewId, boolean enabled) {
		View viewById = dialog.findViewById(viewId);
		if (viewById != null) {
			viewById.setEnabled(enabled);
		}
	}

	@Override
	public void setButtonState(int btnId, ButtonStyle style) {
		// A missing button leaves the style unchanged, and no color is remembered for it.
		Button btn = dialog.findViewById(btnId);
		if (btn == null) return;
		// Map enum -> color (null keeps the original color)
		Integer textColor = switch (style) {
			case ALERT -> Color.RED;
			case UNACTIVATED -> Color.GRAY;
			default -> null;
		};
		// The original text color is remembered in a view tag
		Object orig = btn.getTag(TagIds.originalTextColor);
		if (orig == null) {
			orig = btn.getCurrentTextColor();
			btn.setTag(TagIds.originalTextColor, orig);
		}
		// This cast assumes nothing else writes this tag key, because getCurrentTextColor stores a
		// boxed int.
		int defaultColor = ((Number) orig).intValue();

		// Keep original color if no color is mapped for this style
		btn.setTextColor(textColor != null ? textColor : defaultColor);
	}
}
