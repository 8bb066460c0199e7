/*
 * A ConstraintLayout helper that can push its own visibility and elevation onto the views it
 * references, each behavior turned on by an attribute read in init. When attached inside a
 * ConstraintLayout, it copies its visibility to each referenced view and adds its elevation to
 * their translationZ. Later setVisibility and setElevation calls go to the library's
 * applyLayoutFeatures. updateLayout is left empty here.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintHelper;

public abstract class VisibilityHelper extends ConstraintHelper {
    public boolean applyElevation;
    public boolean applyVisibility;

    public VisibilityHelper(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override // androidx.constraintlayout.widget.ConstraintHelper
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both flags can only be turned on by attributes read in init.
        if (this.applyVisibility || this.applyElevation) {
            ViewParent viewParent = getParent();
            // Ids are resolved through the parent's getViewById, so a helper whose parent is not a
            // ConstraintLayout changes nothing.
            if (viewParent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) viewParent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // mCount gives how many entries of mIds are visited.
                int count = this.mCount;
                for (int i = 0; i < count; i++) {
                    View refView = constraintLayout.getViewById(this.mIds[i]);
                    // Ids with no matching child in the parent are skipped.
                    if (refView != null) {
                        if (this.applyVisibility) {
                            refView.setVisibility(visibility);
                        }
                        // Elevation is added on top of the view's current translationZ, and a zero
                        // or negative elevation is skipped.
                        if (this.applyElevation && elevation > 0.0f) {
                            refView.setTranslationZ(refView.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void applyLayoutFeaturesInConstraintSet(ConstraintLayout constraintLayout) {
        applyLayoutFeatures(constraintLayout);
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // Runs after the superclass setter, so the new elevation is already stored when
        // applyLayoutFeatures runs.
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, Styleables.constraintLayoutLayout);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == Styleables.applyVisibility) {
                    this.applyVisibility = true;
                } else if (index == Styleables.applyElevation) {
                    this.applyElevation = true;
                }
            }
            // Recycling returns the TypedArray to the framework, so it comes after the loop; the
            // array cannot be read once recycled.
            obtainStyledAttributes.recycle();
        }
    }

    public void updateLayout(androidx.constraintlayout.core.widgets.VirtualLayout widget, int widthSpec, int heightSpec) {
    }
}
