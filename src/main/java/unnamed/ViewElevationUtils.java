/*
 * Android view helpers for elevation: an outline from the view bounds, a state animator built in
 * code, or one read from XML attributes.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewElevationUtils {
    public static final int[] stateListAnimatorAttrs;

    public static void setBoundsOutline(View target) {
        target.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void applyElevation(View target, float elevation) {
        // Each animated transition lasts the integer read from this resource, in milliseconds.
        int animationDuration = target.getResources().getInteger(AppResIds.primaryId);
        StateListAnimator animator = new StateListAnimator();
        String propertyName = "elevation";
        float[] restingValues = new float[]{0.0F};
        // A negative attribute means that state must be absent, so this set matches an enabled
        // view that has requiredState and lacks excludedState.
        int[] restingStates = new int[]{android.R.attr.state_enabled, AttrIds4.requiredState, -AttrIds4.excludedState};
        ObjectAnimator stateAnimator = ObjectAnimator.ofFloat(target, propertyName, restingValues).setDuration((long)animationDuration);
        // StateListAnimator uses the first set that matches, so order decides. The set above drops
        // elevation to 0, any other enabled view animates to the given elevation, and the empty
        // set below matches everything else, snapping to 0 at once.
        animator.addState(restingStates, stateAnimator);
        stateAnimator = ObjectAnimator.ofFloat(target, propertyName, new float[]{elevation}).setDuration((long)animationDuration);
        animator.addState(new int[]{android.R.attr.state_enabled}, stateAnimator);
        stateAnimator = ObjectAnimator.ofFloat(target, propertyName, new float[]{0.0F}).setDuration(0L);
        animator.addState(new int[0], stateAnimator);
        target.setStateListAnimator(animator);
    }

    public static void applyStateListAnimator(View target, AttributeSet attributeSet, int attributeId, int defStyleRes) {
        Context context = target.getContext();
        TypedArray obtained = StyledAttrs.obtain(context, attributeSet, stateListAnimatorAttrs, attributeId, defStyleRes);
        TypedArray array = obtained;

        try {
            // Index 0 is the stateListAnimator attribute; the view keeps its current animator when
            // neither the attributes nor the style set it.
            if (array.hasValue(0)) {
                target.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, array.getResourceId(0, 0)));
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if inflation throws.
            array.recycle();
        }

    }

    static {
        stateListAnimatorAttrs = new int[]{android.R.attr.stateListAnimator};
    }
}
