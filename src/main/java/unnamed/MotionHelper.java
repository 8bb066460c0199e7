/*
 * Constraint helper that also listens to MotionLayout transitions and passes a progress value to
 * views. It reads its enabled and reversed flags from XML attributes in init. setProgress stores
 * the value and hands it to applyProgressToView, either for each referenced view or for each
 * non-helper sibling. The transition callbacks, drawHelper and applyProgressToView are empty hooks
 * for subclasses.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintHelper;

public class MotionHelper extends ConstraintHelper implements MotionLayout.TransitionListener {
    /**
     * Empty drawing hook. shouldDrawChildren returns false here.
     */
    public void drawHelper(Canvas canvas) {

    }

    /**
     * Set from XML in init. It keeps its current value when the attribute is absent.
     */
    public boolean enabledFlag;
    public boolean reversed;
    public float progress;
    public View[] referencedViews;

    protected MotionHelper() {
        super(null);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // Only the enabled and reversed attributes are read. Each one defaults to the field's
            // current value, and any other attribute in the set is ignored.
            TypedArray a = getContext().obtainStyledAttributes(attrs, ResourceIds15.motionHelperAttrs);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == ResourceIds15.enabledId) {
                    enabledFlag = a.getBoolean(attr, enabledFlag);
                } else if (attr == ResourceIds15.reversedId) {
                    reversed = a.getBoolean(attr, reversed);
                }
            }
            // The TypedArray is returned to the system pool once both flags are read.
            a.recycle();
        }
    }

    @Override
    public void onTransitionChange(
            MotionLayout motionLayout, int startId, int endId, float progress) {

    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {

    }

    /**
     * Receives one view and the progress for each view chosen by setProgress. It does nothing
     * here, so subclasses decide what progress means.
     */
    public void applyProgressToView(View view, float progress) {

    }


    public boolean isReversed() {
        return reversed;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public boolean shouldDrawChildren() {
        return false;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // When mCount is positive, the referenced views are resolved again from the parent
        // on every call, and the parent must then be a ConstraintLayout. Only the first
        // mCount views receive the progress.
        if (mCount > 0) {
            referencedViews = getViews((ConstraintLayout) getParent());
            for (int i = 0; i < mCount; i++) {
                View view = referencedViews[i];
                applyProgressToView(view, progress);
            }
        } else {
            // Without referenced views, every sibling that is not a helper gets the progress.
            ViewGroup parent = (ViewGroup) getParent();
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                if (!(child instanceof MotionHelper)) {
                    applyProgressToView(child, progress);
                }
            }
        }
    }
}
