package unnamed;

import android.view.View;

public final class ParagraphEndCommand extends ViewHolderBinder {
    public final ActionType paragraphEnd;

    public ParagraphEndCommand() {
        super(null);
        this.paragraphEnd = ActionType.PARAGRAPH_END;
    }

    @Override
    public ActionType getBinding() {
        return this.paragraphEnd;
    }

    @Override
    public void bind(final EditorBarFragment fragment, final View view) {
        fragment.getClass();
        view.getClass();
        Integer position = fragment.getEditor().getCursorOpt().getOrNull();
        if (position != null) {
            SelectionHelper.moveCursor$default(fragment.getEditor().getCursorOpt(), position, false, 2, null);
        }

    }
}
