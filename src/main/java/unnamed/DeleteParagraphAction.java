/*
 * Handles the DELETE_PARAGRAPH action. Every callback first runs the superclass version and then
 * deletes text in the controller reached through parent.getEvents().getTextOpt(). Which helper is
 * used and which positions are passed differ per callback, as noted below.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DeleteParagraphAction extends TextOptionChangeHandler {

    /**
     * Set once and returned by getInteractionView, so this type always reports DELETE_PARAGRAPH.
     */
    @NonNull
    public final ActionType mode = ActionType.DELETE_PARAGRAPH;

    @Override
    @NonNull
    public ActionType getInteractionView() {
        return this.mode;
    }

    @Override
    public void onBoundsChanged(@NonNull final UndoBarFragment parent,
                                final boolean cityId,
                                final int row,
                                final int column) {
        super.onBoundsChanged(parent, cityId, row, column);
        // Goes through the static helper with only row; column is not passed here, unlike in
        // onSpanChanged.
        EditTextController.deleteRange(parent.getEvents().getTextOpt(), row, null, 2, null);
    }

    @Override
    public void onSpanChanged(@NonNull final UndoBarFragment parent,
                              final boolean cityId,
                              final int row,
                              final int column) {
        super.onSpanChanged(parent, cityId, row, column);
        // Here both row and column reach the instance deleteRange directly.
        parent.getEvents().getTextOpt().deleteRange(row, column);
    }

    @Override
    public void onVisibilityChanged(@NonNull final UndoBarFragment parent,
                                    final boolean cityId) {
        super.onVisibilityChanged(parent, cityId);
        // Uses the same static helper as onBoundsChanged, but starts from 0 instead of a row.
        EditTextController.deleteRange(parent.getEvents().getTextOpt(), 0, null, 2, null);
    }

    @Override
    public void onRangeChanged(@NonNull final UndoBarFragment parent,
                               final boolean state,
                               final int cityId,
                               final int row) {
        super.onRangeChanged(parent, state, cityId, row);
        // cityId and row are passed in that order as the two positions for deleteRange.
        parent.getEvents().getTextOpt().deleteRange(cityId, row);
    }
}
