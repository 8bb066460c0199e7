package unnamed;

import android.view.View;

/**
 * 向上滑动手势行为实现
 *
 */
public final class UpwardSwipeBehavior extends ViewHolderBinder {

    public final TextStyle direction = TextStyle.UPWARD;

    @Override
    public TextStyle getBinding() {
        return direction;
    }

    public UpwardSwipeBehavior() {

        super(null);
    }

    @Override
    public void bind(RenderContext context, View root) {

        context.getEditor().getCursorOpt().move(1);
    }
}
