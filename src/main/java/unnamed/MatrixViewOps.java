/*
 * Implements TransitionVisibilityCompat by forwarding each call directly to the View method of the
 * same purpose, with no fallback logic.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class MatrixViewOps extends TransitionVisibilityCompat {

    @Override
    public void applyLayoutBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public float getTransitionAlpha(View v) {
        return v.getTransitionAlpha();
    }

    @Override
    public void setTransitionAlpha(View v, float alpha) {
        v.setTransitionAlpha(alpha);
    }

    @Override
    public void setTransitionVisibility(View v, int visibility) {
        v.setTransitionVisibility(visibility);
    }

    @Override
    public void transformMatrixToGlobal(View v, Matrix matrix) {
        // Modifies matrix in place so that it maps the view's local coordinates to screen
        // coordinates; transformMatrixToLocal below does the inverse.
        v.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformMatrixToLocal(View v, Matrix matrix) {
        v.transformMatrixToLocal(matrix);
    }
}
