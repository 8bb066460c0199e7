/*
 * AnimationStrategy that shows and hides a view by vertical offset, with state 1 for shown and 0
 * for hidden. translationY is either animated through ViewPropertyAnimator or set at once. The
 * travel distance is the measured height plus the bottom margin, which is just the margin before
 * the view has been measured.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class TranslationYHelper extends AnimationStrategy {
    @Override // unnamed.AnimationStrategy
    public int getShownState() {
        return 1;
    }

    @Override // unnamed.AnimationStrategy
    public int getHiddenState() {
        return 0;
    }

    @Override // unnamed.AnimationStrategy
    public <V extends View> ViewPropertyAnimator animateTranslationY(V v, int i) {
        ViewPropertyAnimator translationY = v.animate().translationY(i);
        return translationY;
    }

    @Override // unnamed.AnimationStrategy
    public <V extends View> void setTranslationY(V v, int i) {
        v.setTranslationY(i);
    }

    @Override // unnamed.AnimationStrategy
    public <V extends View> int getHeightWithMargin(V v, ViewGroup.MarginLayoutParams marginLayoutParams) {
        return v.getMeasuredHeight() + marginLayoutParams.bottomMargin;
    }
}
