/*
 * Copies editor text to the clipboard in response to editor events and shows a toast for each
 * outcome. Range and span events and canInteract all call copyText, each with its own string id.
 * Visibility, bounds and toggle events let the superclass handle the event and then only show a
 * toast.
 */
package unnamed;

import android.view.View;

/**
 * Copies the editor's text to the clipboard.
 */
public final class CopyParagraphAction extends TextOptionChangeHandler {
	@Override
	public void onRangeChanged(UndoBarFragment editor, boolean z, int start, int end) {
		// getClass serves only as a null check, so a null editor throws before the superclass sees
		// it.
		editor.getClass();
		super.onRangeChanged(editor, z, start, end);
		copyText(editor, start, end, StringIds.COPY_PARAGRAPH_RANGE, true);
	}

	@Override
	public boolean canInteract(UndoBarFragment editor, View view) {
		editor.getClass();
		view.getClass();
		int length = editor.getEvents().getTextOpt().getLength();
		// With no text a nothing-to-copy toast is shown, yet true is still returned, just as after
		// copying from offset 0 to the full length.
		if (length <= 0) {
			ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.NO_TEXT_TO_COPY, null, 0, 6, null);
			return true;
		}
		copyText(editor, 0, length, StringIds.COPY_PARAGRAPH, false);
		return true;
	}

	@Override
	public void onSpanChanged(UndoBarFragment editor, boolean z, int start, int end) {
		editor.getClass();
		super.onSpanChanged(editor, z, start, end);
		copyText(editor, start, end, StringIds.COPY_SPAN, false);
	}

	@Override
	public void onVisibilityChanged(UndoBarFragment editor, boolean z) {
		editor.getClass();
		super.onVisibilityChanged(editor, z);
		ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.COPY_PARAGRAPH_DONE, null, 0, 6, null);
	}

	public final void copyText(UndoBarFragment undoBarFragment, int start, int end, int stringId, boolean z) {
		CharSequence text = undoBarFragment.getEvents().getTextOpt().textBetween(start, end);
		// A null slice copies nothing and shows no toast.
		if (text == null) {
			return;
		}
		ClipboardHelper.instance.copyText(text);
		ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), stringId, null, 0, 6, null);
	}

	@Override
	public ActionType getInteractionView() {
		return type;
	}

	@Override
	public void onBoundsChanged(UndoBarFragment editor, boolean b, int start, int end) {
		editor.getClass();
		super.onBoundsChanged(editor, b, start, end);
		ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.COPY_PARAGRAPH_DONE, null, 0, 6, null);
	}

	@Override
	public void onToggled(UndoBarFragment undoBarFragment, boolean z) {
		undoBarFragment.getClass();
		super.onToggled(undoBarFragment, z);
		ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.NO_TEXT_TO_COPY, null, 0, 6, null);
	}

	/**
	 * Fixed action type that getInteractionView returns.
	 */
	public final ActionType type = ActionType.COPY_PARAGRAPH;
}
