/*
 * Drives a presenter's view from scroll, page, event and selection callbacks. All shared state
 * lives in the presenter from getPresenter and is matched against getTarget. Scrolling on the
 * target fades the view, and at zero alpha hides it and navigates to SwipeTracker. Enabling resets
 * the view and navigates to HiddenState. Page changes other than 0 move the view vertically inside
 * the presenter's bounds according to its fraction.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fades the presenter's view out while scrolling and positions it by the presenter's fraction.
 */
public final class FadeAnimation extends BaseDelegate {

    public static final Companion Companion = new Companion(null);

    @Override
    public void setEnabledState(boolean enabled) {
        super.setEnabledState(enabled);
        if (enabled) {
            getPresenter().reset();
            getPresenter().getView().setAlpha(1.0f);
            Router.navigateDefault(this, HiddenState.class, null, false, 6, null);
        }
    }

    @Override
    public void onScroll(Object result, float alpha) {
        super.onScroll(result, alpha);
        // Scroll results for anything other than the current target are ignored.
        if (!Intrinsics.areEqual(result, getTarget())) return;
        View view = getPresenter().getView();
        // NaN passes this negated test and goes into setAlpha. On hiding, alpha is reset to 1 so
        // the view is opaque when it is next shown.
        if (!(alpha <= 0)) {
            view.setAlpha(alpha);
        } else {
            view.setVisibility(View.INVISIBLE);
            view.setAlpha(1.0f);
            Router.navigateDefault(this, SwipeTracker.class, null, false, 6, null);
        }
    }

    @Override
    public void onPageChanged(int position) {
        super.onPageChanged(position);
        if (position == 0) return;
        updateViewPosition(position);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Only a boxed Integer 0 matches here. A Long or Float zero takes the hide branch.
        if (Intrinsics.areEqual(event, 0)) {
            View view = getPresenter().getView();
            view.setVisibility(View.VISIBLE);
            getPresenter().applyTarget(getTarget());
        } else {
            getPresenter().getView().setVisibility(View.INVISIBLE);
        }
    }

    // Update the position of the view on the screen based on the presenter's fraction
    public final void updateViewPosition(Integer ignored) {

        Float fraction = getPresenter().getFraction();
        if (fraction == null) return;

        RectF bounds = getPresenter().getBounds();
        if (bounds == null) return;
        float availableScreenSpace = bounds.height();
        if (availableScreenSpace <= 0) return;

        View view = getPresenter().getView();
        if (getPresenter().reset()) {
            view.setAlpha(1.f);
        }

        // Fraction 0 aligns the view's top with the bounds' top, and fraction 1 aligns its bottom
        // with the bounds' bottom. For example, top 100, height 800, view 200 and fraction 0.5
        // give 100 + 0.5 × 600 = 400.
        float y = bounds.top + (fraction * (availableScreenSpace - view.getHeight()));

        Animations.moveTo(getPresenter().getHost().getAnimator(),
                y, false, 2, null);

        View currentView = getPresenter().getView();
        if (currentView.getVisibility() != View.VISIBLE) {
            currentView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onItemSelected(int item) {
        super.onItemSelected(item);
        if (item == 0) {
            getPresenter().applyTarget(getTarget());
        }
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
