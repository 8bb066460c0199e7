/*
 * Scroll guard whose hide and show animations scale the target view on both axes, to 0 and back to
 * 1. Each decision also checks the parent's view scaleX on top of the ScrollGuard decision.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScaleFadeTransition 
extends ScrollGuard {
    public static final Companion Companion = new Companion(null);

    @Override
    public boolean shouldHide(int scrollX, int scrollY) {
        // Hiding is allowed only when the base class agrees and the parent view's scaleX is not
        // exactly 1.0.
        return super.shouldHide(scrollX, scrollY) && getParent().getView().getScaleX() != 1.0f;
    }

    @Override
    public boolean shouldShow(int scrollX, int scrollY) {
        // Showing is allowed only when the base class agrees and the parent view's scaleX is not
        // exactly 0.0.
        return super.shouldShow(scrollX, scrollY) && getParent().getView().getScaleX() != 0.0f;
    }

    public ScaleFadeTransition(TouchTrigger parent2) {
        super(parent2);
    }

    @Override 
    public ViewPropertyAnimator createHideAnimator(View view) {
        // Hiding drives both scaleX and scaleY to 0; createShowAnimator mirrors this with 1.
        return view.animate().scaleX(0.0f).scaleY(0.0f);
    }

    @Override 
    public ViewPropertyAnimator createShowAnimator(View view) {
        return view.animate().scaleX(1.0f).scaleY(1.0f);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
            super();
        }
    }
}
