package unnamed;

import androidx.annotation.NonNull;

public final class DeleteParagraphAction extends TextOptionChangeHandler {

    @NonNull
    public final AdItem mode = AdItem.DELETE_PARAGRAPH;

    @Override
    @NonNull
    public AdItem getInteractionView() {
        return this.mode;
    }

    @Override
    public void onBoundsChanged(@NonNull final UndoBarFragment parent,
                                final boolean cityId,
                                final int row,
                                final int column) {
        super.onBoundsChanged(parent, cityId, row, column);
        TextOperator.apply(parent.getEditor().getTextOpt(), row, null, 2, null);
    }

    @Override
    public void onSpanChanged(@NonNull final UndoBarFragment parent,
                              final boolean cityId,
                              final int row,
                              final int column) {
        super.onSpanChanged(parent, cityId, row, column);
        parent.getEditor().getTextOpt().applyRange(row, column);
    }

    @Override
    public void onVisibilityChanged(@NonNull final UndoBarFragment parent,
                                    final boolean cityId) {
        super.onVisibilityChanged(parent, cityId);
        TextOperator.apply(parent.getEditor().getTextOpt(), 0, null, 2, null);
    }

    @Override
    public void onRangeChanged(@NonNull final UndoBarFragment parent,
                               final boolean state,
                               final int cityId,
                               final int row) {
        super.onRangeChanged(parent, state, cityId, row);
        parent.getEditor().getTextOpt().applyRange(cityId, row);
    }
}
