/*
 * Ties ActionType.UPWARD to the editor cursor: getBinding reports UPWARD, and bind calls
 * moveSelection(1) on the given fragment's editor cursor helper without using root.
 */
package unnamed;

import android.view.View;

/**
 * 向上滑动手势行为实现
 *
 */
public final class UpwardSwipeBehavior extends ViewHolderBinder {

    public final ActionType direction = ActionType.UPWARD;

    @Override
    public ActionType getBinding() {
        return direction;
    }

    public UpwardSwipeBehavior() {

        super(null);
    }

    @Override
    public void bind(EditorBarFragment context, View root) {

        context.getEditor().getCursorOpt().moveSelection(1);
    }
}
