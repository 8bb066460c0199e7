/*
 * Sets up elevation for Android views in one of three ways: a bounds-based outline, a
 * StateListAnimator built in code that animates the elevation property as the view's state
 * changes, or an animator inflated from the stateListAnimator style attribute. applyElevation and
 * loadStateListAnimator both replace the view's current animator, so whichever runs last wins.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewElevationHelper {

    /**
     * Single-entry attribute array, so the animator resource is read at index 0 of the styled
     * TypedArray.
     */
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[]{
            android.R.attr.stateListAnimator
    };

    public static void setBoundsOutline(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void applyElevation(View view, float elevation) {
        Resources resources = view.getResources();
        int duration = resources.getInteger(integer.elevation_anim_duration);

        StateListAnimator animator = new StateListAnimator();

        // A negative id means the state must be absent, so this matches enabled, lifted and not
        // dragged, and drops elevation to 0.
        int[] state = {
                android.R.attr.state_enabled,
                attr.state_lifted,
                -attr.state_dragged
        };
        // StateListAnimator uses the first matching entry, so this entry must precede the
        // enabled-only one or lifted views would rise to the given elevation.
        animator.addState(
                state,
                ObjectAnimator.ofFloat(view, "elevation", 0f)
                        .setDuration(duration));

        state = new int[] {android.R.attr.state_enabled};
        animator.addState(
                state,
                ObjectAnimator
                        .ofFloat(view, "elevation", elevation)
                        .setDuration(duration));

        // The empty state set matches anything left, such as a disabled view, and snaps elevation
        // to 0 with no animation.
        animator.addState(
                new int[0],
                ObjectAnimator
                        .ofFloat(view, "elevation", 0f)
                        .setDuration(0));

        view.setStateListAnimator(animator);
    }

    public static void loadStateListAnimator(View view, AttributeSet attrs, int defStyle, int defStyleRes) {
        Context context = view.getContext();
        TypedArray array = StyleUtils.obtainStyledAttributes(
                context,
                attrs,
                STATE_LIST_ANIMATOR_ATTRS,
                defStyle,
                defStyleRes);

        try {
            // Replaces the animator only when the attribute is present; recycle in finally
            // releases the array even if inflation throws.
            if (array.hasValue(0)) {
                view.setStateListAnimator(
                        AnimatorInflater.loadStateListAnimator(
                                context,
                                array.getResourceId(0, 0)));
            }
        } finally {
            array.recycle();
        }
    }
}
