/*
 * Acts as the SPEAK-mode selection handler and sends selected ranges to the editor's
 * SpeechFragment. Range and span changes each run the superclass handler first and then call
 * applyEdit. Range changes mark the request as a drag. Span changes go through applyEdit$default
 * with mask 16, so isDrag is false. Bounds changes and toggles show the speakNothing toast instead
 * of speaking.
 */
package unnamed;

import core.writer.activity.editor.EditorActivity;

public final class SpeakSession extends TextOptionChangeHandler {
    public final ActionType mode = ActionType.SPEAK;

    // Bit 16 of the mask means isDrag was left out and defaults to false
    public static void applyEdit$default(SpeakSession session, UndoBarFragment selectionModifier, boolean preview, int start, int end, boolean isDrag, int mask, Object unused) {
        if ((mask & 16) != 0) {
            isDrag = false;
        }
        // Only bit 16 of mask is checked and the trailing Object is ignored; without that bit, the
        // isDrag passed in is used.
        session.applyEdit(selectionModifier, preview, start, end, isDrag);
    }

    public final void applyEdit(UndoBarFragment selectionModifier, boolean preview, int start, int end, boolean isDrag) {
        // Either lookup can come back null: with no editor or no SpeechFragment the request is
        // dropped without any error or feedback.
        EditorActivity editorActivity = selectionModifier.getEditorOrNull();
        if (editorActivity == null) {
            return;
        }
        SpeechFragment speechFragment = HandlerPartsKt.dynamicComponent(editorActivity, SpeechFragment.class);
        if (speechFragment != null) {
            speechFragment.onSelectionSpeak(start, end, preview, isDrag);
        }
    }

    public ActionType getInteractionView() {
        return this.mode;
    }

    public void onBoundsChanged(UndoBarFragment selectionModifier, boolean preview, int start, int end) {
        // getClass() makes a null selectionModifier fail with NullPointerException before the
        // superclass handler runs.
        selectionModifier.getClass();
        super.onBoundsChanged(selectionModifier, preview, start, end);
        // The toast is shown after the superclass handler in every case, with no check of
        // selection state.
        ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.speakNothing, null, 0, 6, null);
    }

    public void onToggled(UndoBarFragment selectionModifier, boolean enabled) {
        selectionModifier.getClass();
        super.onToggled(selectionModifier, enabled);
        ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.speakNothing, null, 0, 6, null);
    }

    public void onRangeChanged(UndoBarFragment selectionModifier, boolean preview, int start, int end) {
        selectionModifier.getClass();
        super.onRangeChanged(selectionModifier, preview, start, end);
        // Range changes are always reported to the speech component as drags.
        applyEdit(selectionModifier, preview, start, end, true);
    }

    public void onSpanChanged(UndoBarFragment selectionModifier, boolean preview, int start, int end) {
        selectionModifier.getClass();
        super.onSpanChanged(selectionModifier, preview, start, end);
        // With mask 16, 16 & 16 = 16 is nonzero, so isDrag is forced to false whatever value is
        // passed here.
        applyEdit$default(this, selectionModifier, preview, start, end, false, 16, null);
    }
}
