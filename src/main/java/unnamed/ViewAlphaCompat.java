/*
 * Reads and writes a view's alpha through transition alpha and falls back to plain view alpha once
 * a NoSuchMethodError shows that the transition-alpha methods are absent. It also sets visibility
 * bits by writing View.mViewFlags through reflection. The static flags are shared by every
 * instance, so one failure switches all later calls to the fallback, and the field lookup is
 * cached after the first call.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import java.lang.reflect.Field;

public class ViewAlphaCompat {

    /**
     * Thin wrappers; a NoSuchMethodError thrown through them is caught by getAlpha and setAlpha.
     */
    public static class TransitionAlphaApi {
        public static float getTransitionAlpha(View view) {
            return view.getTransitionAlpha();
        }

        public static void setTransitionAlpha(View view, float alpha) {
            view.setTransitionAlpha(alpha);
        }
    }

    /**
     * Starts true and only ever turns false, after the first NoSuchMethodError from either
     * getAlpha or setAlpha.
     */
    public static boolean transitionAlphaAvailable = true;

    public static boolean viewFlagsFieldResolved;

    public static Field viewFlagsField;

    public float getAlpha(View view) {
        if (transitionAlphaAvailable) {
            try {
                return TransitionAlphaApi.getTransitionAlpha(view);
            } catch (NoSuchMethodError unused) {
                transitionAlphaAvailable = false;
            }
        }
        return view.getAlpha();
    }

    public void matrixDirty(View view) {
    }

    public void resetView(View view) {

    }

    public void setAlpha(View view, float alpha) {
        if (transitionAlphaAvailable) {
            try {
                TransitionAlphaApi.setTransitionAlpha(view, alpha);
                return;
            } catch (NoSuchMethodError unused) {
                transitionAlphaAvailable = false;
            }
        }
        view.setAlpha(alpha);
    }

    public void setFrame(View view, int left, int top, int right, int bottom) {
        throw null;
    }

    public void setInverseMatrix(View view, Matrix matrix) {
        throw null;
    }

    public void setMatrix(View view, Matrix matrix) {
        throw null;
    }

    // Writes the visibility bits straight into View.mViewFlags via reflection
    public void setVisibility(View view, int visibility) {
        if (!viewFlagsFieldResolved) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
            }
            // Set even when the lookup fails, so a missing field is not searched for again;
            // viewFlagsField then stays null and later calls do nothing.
            viewFlagsFieldResolved = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                // -13 clears bits 0x4 and 0x8 before visibility is OR-ed in, so only those bits of visibility
                // replace old ones. For example, flags 0x5 with visibility = 0x8 give 0x9. An
                // IllegalAccessException leaves the flags unchanged.
                field.setInt(view, (field.getInt(view) & -13) | visibility);
            } catch (IllegalAccessException unused2) {
            }
        }
    }
}
