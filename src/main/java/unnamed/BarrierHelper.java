package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;

/**
 * Barrier placed at the extreme edge of its children. Types 0 and 1 are horizontal (left, right),
 * and types 2 and 3 are vertical (top, bottom).
 */
public class BarrierHelper extends WidgetContainer {
    public int barrierType = 0;
    public boolean allowsGoneWidgets = true;
    public int margin = 0;
    public boolean resolved = false;

    public int getOrientation() {
        // Any type outside 0 to 3 gives -1.
        if (this.barrierType == 0 || this.barrierType == 1) {
            return 0;
        }
        return (this.barrierType == 2 || this.barrierType == 3) ? 1 : -1;
    }

    @Override
    public boolean isResolved() {
        return this.resolved;
    }

    /**
     * Fixes the position without the solver only when every counted child is resolved (horizontal)
     * or valid (vertical). With no children it returns false and leaves resolved unset.
     */
    public boolean resolve() {
        boolean z = true;
        for (int i2 = 0; i2 < this.childCount; i2++) {
            ConstraintWidget constraintWidget = this.children[i2];
            // Non-measurable children are ignored unless allowsGoneWidgets is set.
            if (this.allowsGoneWidgets || constraintWidget.isMeasurable()) {
                if (this.barrierType == 0 || this.barrierType == 1) {
                    if (!constraintWidget.isResolved()) {
                        z = false;
                    }
                } else if ((this.barrierType == 2 || this.barrierType == 3) && !constraintWidget.isValid()) {
                    z = false;
                }
            }
        }
        if (z && this.childCount > 0) {
            boolean z2 = false;
            int i3 = 0;
            for (int i4 = 0; i4 < this.childCount; i4++) {
                ConstraintWidget constraintWidget2 = this.children[i4];
                if (this.allowsGoneWidgets || constraintWidget2.isMeasurable()) {
                    // The first counted child seeds the extreme, so min and max start from a real
                    // edge position rather than zero.
                    if (!z2) {
                        if (this.barrierType == 0) {
                            i3 = constraintWidget2.getAnchor(ConstraintAnchor.Type.LEFT).getFinalValue();
                        } else if (this.barrierType == 1) {
                            i3 = constraintWidget2.getAnchor(ConstraintAnchor.Type.RIGHT).getFinalValue();
                        } else if (this.barrierType == 2) {
                            i3 = constraintWidget2.getAnchor(ConstraintAnchor.Type.TOP).getFinalValue();
                        } else if (this.barrierType == 3) {
                            i3 = constraintWidget2.getAnchor(ConstraintAnchor.Type.BOTTOM).getFinalValue();
                        }
                        z2 = true;
                    }
                    // Left and top keep the smallest edge position, right and bottom the largest. For
                    // example, positions 4, 10 and 7 give 4 for type 0 and 10 for type 1.
                    if (this.barrierType == 0) {
                        i3 = Math.min(i3, constraintWidget2.getAnchor(ConstraintAnchor.Type.LEFT).getFinalValue());
                    } else if (this.barrierType == 1) {
                        i3 = Math.max(i3, constraintWidget2.getAnchor(ConstraintAnchor.Type.RIGHT).getFinalValue());
                    } else if (this.barrierType == 2) {
                        i3 = Math.min(i3, constraintWidget2.getAnchor(ConstraintAnchor.Type.TOP).getFinalValue());
                    } else if (this.barrierType == 3) {
                        i3 = Math.max(i3, constraintWidget2.getAnchor(ConstraintAnchor.Type.BOTTOM).getFinalValue());
                    }
                }
            }
            // The barrier margin is added after the extreme: extreme 10 with margin 8 puts both
            // edges at 18, a zero-width line.
            int i5 = i3 + this.margin;
            if (this.barrierType == 0 || this.barrierType == 1) {
                setHorizontalBounds(i5, i5);
            } else {
                setVerticalBounds(i5, i5);
            }
            this.resolved = true;
            return true;
        }
        return false;
    }

    public void updateVisibility() {
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget constraintWidget = this.children[i];
            if (this.allowsGoneWidgets || constraintWidget.isMeasurable()) {
                if (this.barrierType == 0 || this.barrierType == 1) {
                    constraintWidget.setDimension(0, true);
                } else if (this.barrierType == 2 || this.barrierType == 3) {
                    constraintWidget.setDimension(1, true);
                }
            }
        }
    }

    @Override
    public void addToSolver(LinearSystem linearSystem, boolean z) {
        // Slots follow barrier type order (0 left, 1 right, 2 top, 3 bottom), so
        // anchors[barrierType] is the edge the barrier moves.
        this.anchors[0] = this.left;
        this.anchors[2] = this.top;
        this.anchors[1] = this.right;
        this.anchors[3] = this.bottom;
        for (int i = 0; i < this.anchors.length; i++) {
            ConstraintAnchor constraintAnchor = this.anchors[i];
            constraintAnchor.solverVariable = linearSystem.createObjectVariable(constraintAnchor);
        }
        // Types outside 0 to 3 get anchor variables but no constraints.
        if (this.barrierType >= 0 && this.barrierType < 4) {
            ConstraintAnchor constraintAnchor2 = this.anchors[this.barrierType];
            // A resolved position is used for one pass only. The flag is cleared below, so the
            // next call resolves again.
            if (!this.resolved) {
                resolve();
            }
            if (this.resolved) {
                // Position already known: pin both sides to it.
                this.resolved = false;
                if (this.barrierType == 0 || this.barrierType == 1) {
                    linearSystem.addConstant(this.left.solverVariable, getX());
                    linearSystem.addConstant(this.right.solverVariable, getX());
                } else if (this.barrierType == 2 || this.barrierType == 3) {
                    linearSystem.addConstant(this.top.solverVariable, getY());
                    linearSystem.addConstant(this.bottom.solverVariable, getY());
                }
            } else {
                int i2 = 0;
                boolean z3 = false;
                // Searches for a counted child that stretches along the barrier's direction with
                // both opposite anchors connected. The result is passed to every inequality below.
                while (true) {
                    if (i2 >= this.childCount) {
                        break;
                    }
                    ConstraintWidget constraintWidget = this.children[i2];
                    if (this.allowsGoneWidgets || constraintWidget.isMeasurable()) {
                        if ((this.barrierType == 0 || this.barrierType == 1) && constraintWidget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && constraintWidget.left.target != null && constraintWidget.right.target != null) {
                            z3 = true;
                            break;
                        } else if ((this.barrierType == 2 || this.barrierType == 3) && constraintWidget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && constraintWidget.top.target != null && constraintWidget.bottom.target != null) {
                            z3 = true;
                            break;
                        }
                    }
                    i2++;
                }
                boolean z2 = false;
                boolean z4 = this.left.isFinalValue() || this.right.isFinalValue();
                boolean z5 = this.top.isFinalValue() || this.bottom.isFinalValue();
                // Equality strength rises from 4 to 5 only when no such stretching child exists
                // and one of the barrier's own edges on its axis is already final.
                if (!z3 && ((this.barrierType == 0 && z4) || ((this.barrierType == 2 && z5) || ((this.barrierType == 1 && z4) || (this.barrierType == 3 && z5))))) {
                    z2 = true;
                }
                int i3 = !z2 ? 4 : 5;
                for (int i4 = 0; i4 < this.childCount; i4++) {
                    ConstraintWidget constraintWidget2 = this.children[i4];
                    if (this.allowsGoneWidgets || constraintWidget2.isMeasurable()) {
                        SolverVariable createObjectVariable = linearSystem.createObjectVariable(constraintWidget2.anchors[this.barrierType]);
                        ConstraintAnchor[] constraintAnchorArr = constraintWidget2.anchors;
                        ConstraintAnchor constraintAnchor3 = constraintAnchorArr[this.barrierType];
                        constraintAnchor3.solverVariable = createObjectVariable;
                        // The offset counts only when the child's anchor targets this barrier.
                        // Otherwise the gap is 0.
                        int margin = (constraintAnchor3.target == null || constraintAnchor3.target.owner != this) ? 0 : constraintAnchor3.resolvedOffset + 0;
                        // Types 0 and 2 get a lower-than bound against each child edge, and types
                        // 1 and 3 get a greater-than bound. The equality then pulls the barrier
                        // toward that edge.
                        if (this.barrierType == 0 || this.barrierType == 2) {
                            linearSystem.addLowerThan(constraintAnchor2.solverVariable, createObjectVariable, this.margin - margin, z3);
                        } else {
                            linearSystem.addGreaterThan(constraintAnchor2.solverVariable, createObjectVariable, this.margin + margin, z3);
                        }
                        linearSystem.addEquality(constraintAnchor2.solverVariable, createObjectVariable, margin + this.margin, i3);
                    }
                }
                // The barrier's two edges are tied at strength 8, keeping it zero-width. Links to
                // the parent's sides use strengths 4 and 0.
                if (this.barrierType == 0) {
                    linearSystem.addEquality(this.right.solverVariable, this.left.solverVariable, 0, 8);
                    linearSystem.addEquality(this.left.solverVariable, this.parent.right.solverVariable, 0, 4);
                    linearSystem.addEquality(this.left.solverVariable, this.parent.left.solverVariable, 0, 0);
                } else if (this.barrierType == 1) {
                    linearSystem.addEquality(this.left.solverVariable, this.right.solverVariable, 0, 8);
                    linearSystem.addEquality(this.left.solverVariable, this.parent.left.solverVariable, 0, 4);
                    linearSystem.addEquality(this.left.solverVariable, this.parent.right.solverVariable, 0, 0);
                } else if (this.barrierType == 2) {
                    linearSystem.addEquality(this.bottom.solverVariable, this.top.solverVariable, 0, 8);
                    linearSystem.addEquality(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 4);
                    linearSystem.addEquality(this.top.solverVariable, this.parent.top.solverVariable, 0, 0);
                } else if (this.barrierType == 3) {
                    linearSystem.addEquality(this.top.solverVariable, this.bottom.solverVariable, 0, 8);
                    linearSystem.addEquality(this.top.solverVariable, this.parent.top.solverVariable, 0, 4);
                    linearSystem.addEquality(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 0);
                }
            }
        }
    }

    @Override
    public boolean isValid() {
        // True only while a resolve() result is pending. addToSolver clears it after use.
        return this.resolved;
    }

    @Override
    public boolean isMeasurable() {
        return true;
    }

    public boolean getAllowsGoneWidgets() {
        return this.allowsGoneWidgets;
    }

    public int getBarrierType() {
        return this.barrierType;
    }

    public int getMargin() {
        return this.margin;
    }

    public void setAllowsGoneWidgets(boolean flag) {
        this.allowsGoneWidgets = flag;
    }

    public void setBarrierType(int n) {
        this.barrierType = n;
    }

    @Override
    public String toString() {
        String str = "[Barrier] " + getDebugName() + " {";
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget constraintWidget = this.children[i];
            if (i > 0) {
                str = str + ", ";
            }
            str = str + constraintWidget.getDebugName();
        }
        return str + "}";
    }

    /**
     * Writes the single margin field used for every barrier type.
     */
    public void setStartMargin(int i) {
        this.margin = i;
    }
}
