package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.LinearSystem;

/**
 * Static helpers that resolve children measures directly in the linear system.
 */
@SuppressWarnings("WeakerAccess")
public class ConstraintSolver {

    /**
     * Shared flag array, one entry per slot.
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean[] flags = new boolean[3];

    /**
     * Resolves a MATCH_PARENT child directly in the linear system along each axis
     * in which the parent does not wrap its content.
     *
     * @param layout       the parent layout
     * @param linearSystem the system receiving the equalities
     * @param widget_      the child to resolve
     */
    public static void measureChildren(ConstraintWidgetContainer layout, LinearSystem linearSystem, ConstraintWidget widget_) {
        {
            {
                // -1: not resolved yet
                widget_.horizontalResolution = -1;
                widget_.verticalResolution = -1;
            }
        }
        ConstraintWidget widget = widget_;

        // first measures children along the X axis
        if (layout.dimensionBehaviors[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int left = widget.left.resolvedOffset;
            int right = layout.getWidth() - widget.right.resolvedOffset;
            widget.left.solverVariable = linearSystem.createObjectVariable(widget.left);
            widget.right.solverVariable = linearSystem.createObjectVariable(widget.right);
            linearSystem.addEquality(widget.left.solverVariable, left);
            linearSystem.addEquality(widget.right.solverVariable, right);
            // 2: resolved by the solver
            widget.horizontalResolution = 2;
            widget.setHorizontalDimension(left, right);
        }

        // then measures children along the Y axis
        if (layout.dimensionBehaviors[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int top = widget.top.resolvedOffset;
            int bottom = layout.getHeight() - widget.bottom.resolvedOffset;
            widget.top.solverVariable = linearSystem.createObjectVariable(widget.top);
            widget.bottom.solverVariable = linearSystem.createObjectVariable(widget.bottom);
            linearSystem.addEquality(widget.top.solverVariable, top);
            linearSystem.addEquality(widget.bottom.solverVariable, bottom);
            // 8: gone
            if (widget.baselineDistance > 0 || widget.getVisibility() == ConstraintWidget.GONE) {
                widget.baseline.solverVariable = linearSystem.createObjectVariable(widget.baseline);
                linearSystem.addEquality(widget.baseline.solverVariable, top + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.setVerticalDimension(top, bottom);
        }
    }

    /**
     * Convenient method for testing bit flags
     *
     * @param flags bitmask
     * @param flag  flag to test
     * @return true if the mask has the flag
     */
    public static final boolean hasFlag(int flags, int flag) {
        {
            {
                return (flags & flag) == flag;
            }
        }
    }
}
