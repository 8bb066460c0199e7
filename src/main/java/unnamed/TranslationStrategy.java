/*
 * An offset strategy that moves a view horizontally with translationX instead of through layout,
 * with both the start and end offsets fixed at 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class TranslationStrategy extends OffsetStrategy {
    @Override
    public int getStartOffset() {
        return 0;
    }

    @Override
    public int getEndOffset() {
        return 0;
    }

    @Override
    public <V extends View> ViewPropertyAnimator animateOffset(V view, int value) {
        // Animates to an absolute translation in pixels rather than adding to the current one.
        return view.animate().translationX(value);
    }

    @Override
    public <V extends View> void setOffset(V view, int value) {
        view.setTranslationX(value);
    }

    @Override
    public <V extends View> int getSize(V view, ViewGroup.MarginLayoutParams params) {
        // The size is the measured width plus the right margin only, so it is meaningful only
        // after the view has been measured.
        return view.getMeasuredWidth() + params.rightMargin;
    }
}
