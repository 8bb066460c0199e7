/*
 * Places a zero-width barrier line at the outermost edge of a group of child widgets, on the side
 * chosen by barrierType (0 left, 1 right, 2 top, 3 bottom). resolve tries to place it directly
 * from the children's final anchor values. addToSolver calls resolve first: on success it pins the
 * barrier with constants, and otherwise it gives the linear system inequalities and equalities
 * against each counted child. A child is counted when allowsGoneWidgets is true or the child is
 * measurable. The resolved flag links the two paths and is cleared again after each pinning.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;

public class BarrierHelper extends WidgetContainer {
    /**
     * Selects the edge: 0 and 1 are the horizontal left and right sides, 2 and 3 the vertical top
     * and bottom; other values make getOrientation return -1, and addToSolver then adds no barrier
     * constraints.
     */
    public int barrierType = 0;
    /**
     * When false, children that report not measurable are skipped by resolve, updateVisibility and
     * addToSolver alike.
     */
    public boolean allowsGoneWidgets = true;
    /**
     * Offset added to the extreme child edge, both in resolve and in the solver constraints.
     */
    public int margin = 0;
    /**
     * Set true only by a successful resolve and reset to false by addToSolver once it has pinned
     * the barrier, so each solver pass resolves afresh.
     */
    public boolean resolved = false;

    /**
     * Maps types 0 and 1 to 0 (horizontal) and types 2 and 3 to 1 (vertical); any other type gives
     * -1.
     */
    public int getOrientation() {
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
     * Two passes: the first checks that every counted child is ready, the second takes the extreme
     * edge. Horizontal types require child.isResolved(), vertical types child.isValid(). With no
     * children it returns false. If children exist but none is counted, edge stays 0 and the
     * barrier lands at margin.
     */
    public boolean resolve() {
        boolean allResolved = true;
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget constraintWidget = this.children[i];
            if (this.allowsGoneWidgets || constraintWidget.isMeasurable()) {
                if (this.barrierType == 0 || this.barrierType == 1) {
                    if (!constraintWidget.isResolved()) {
                        allResolved = false;
                    }
                } else if ((this.barrierType == 2 || this.barrierType == 3) && !constraintWidget.isValid()) {
                    allResolved = false;
                }
            }
        }
        if (allResolved && this.childCount > 0) {
            boolean seeded = false;
            int edge = 0;
            for (int i = 0; i < this.childCount; i++) {
                ConstraintWidget constraintWidget = this.children[i];
                if (this.allowsGoneWidgets || constraintWidget.isMeasurable()) {
                    // The first counted child seeds the extreme, so min and max start from a real
                    // edge position rather than zero.
                    if (!seeded) {
                        if (this.barrierType == 0) {
                            edge = constraintWidget.getAnchor(ConstraintAnchor.Type.LEFT).getFinalValue();
                        } else if (this.barrierType == 1) {
                            edge = constraintWidget.getAnchor(ConstraintAnchor.Type.RIGHT).getFinalValue();
                        } else if (this.barrierType == 2) {
                            edge = constraintWidget.getAnchor(ConstraintAnchor.Type.TOP).getFinalValue();
                        } else if (this.barrierType == 3) {
                            edge = constraintWidget.getAnchor(ConstraintAnchor.Type.BOTTOM).getFinalValue();
                        }
                        seeded = true;
                    }
                    // Left and top keep the smallest edge position, right and bottom the largest. For
                    // example, positions 4, 10 and 7 give 4 for type 0 and 10 for type 1.
                    if (this.barrierType == 0) {
                        edge = Math.min(edge, constraintWidget.getAnchor(ConstraintAnchor.Type.LEFT).getFinalValue());
                    } else if (this.barrierType == 1) {
                        edge = Math.max(edge, constraintWidget.getAnchor(ConstraintAnchor.Type.RIGHT).getFinalValue());
                    } else if (this.barrierType == 2) {
                        edge = Math.min(edge, constraintWidget.getAnchor(ConstraintAnchor.Type.TOP).getFinalValue());
                    } else if (this.barrierType == 3) {
                        edge = Math.max(edge, constraintWidget.getAnchor(ConstraintAnchor.Type.BOTTOM).getFinalValue());
                    }
                }
            }
            // Both bounds get the same value, so the barrier has zero size; for example, an edge
            // of 4 with margin 8 sets both bounds to 12.
            int position = edge + this.margin;
            if (this.barrierType == 0 || this.barrierType == 1) {
                setHorizontalBounds(position, position);
            } else {
                setVerticalBounds(position, position);
            }
            this.resolved = true;
            return true;
        }
        return false;
    }

    /**
     * Calls setDimension on each counted child, with index 0 for horizontal barriers and 1 for
     * vertical ones.
     */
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
    public void addToSolver(LinearSystem linearSystem, boolean optimize) {
        // Anchors are reordered as left 0, right 1, top 2, bottom 3, so anchors[barrierType] picks
        // the same edge that resolve reads.
        this.anchors[0] = this.left;
        this.anchors[2] = this.top;
        this.anchors[1] = this.right;
        this.anchors[3] = this.bottom;
        // Every anchor gets a solver variable even when the barrier type is out of range.
        for (int i = 0; i < this.anchors.length; i++) {
            ConstraintAnchor constraintAnchor = this.anchors[i];
            constraintAnchor.solverVariable = linearSystem.createObjectVariable(constraintAnchor);
        }
        if (this.barrierType >= 0 && this.barrierType < 4) {
            ConstraintAnchor barrierAnchor = this.anchors[this.barrierType];
            if (!this.resolved) {
                resolve();
            }
            if (this.resolved) {
                // Position already known: pin both sides to it.
                this.resolved = false;
                // getX and getY hold the position that resolve wrote through setHorizontalBounds
                // or setVerticalBounds.
                if (this.barrierType == 0 || this.barrierType == 1) {
                    linearSystem.addConstant(this.left.solverVariable, getX());
                    linearSystem.addConstant(this.right.solverVariable, getX());
                } else if (this.barrierType == 2 || this.barrierType == 3) {
                    linearSystem.addConstant(this.top.solverVariable, getY());
                    linearSystem.addConstant(this.bottom.solverVariable, getY());
                }
            } else {
                // Finds whether any counted child stretches along the barrier's axis, meaning
                // MATCH_CONSTRAINT with targets on both of its sides on that axis; the loop stops
                // at the first such child.
                int childIndex = 0;
                boolean hasStretchingChild = false;
                while (true) {
                    if (childIndex >= this.childCount) {
                        break;
                    }
                    ConstraintWidget constraintWidget = this.children[childIndex];
                    if (this.allowsGoneWidgets || constraintWidget.isMeasurable()) {
                        if ((this.barrierType == 0 || this.barrierType == 1) && constraintWidget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && constraintWidget.left.target != null && constraintWidget.right.target != null) {
                            hasStretchingChild = true;
                            break;
                        } else if ((this.barrierType == 2 || this.barrierType == 3) && constraintWidget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && constraintWidget.top.target != null && constraintWidget.bottom.target != null) {
                            hasStretchingChild = true;
                            break;
                        }
                    }
                    childIndex++;
                }
                boolean strongerEquality = false;
                boolean horizontalEdgeFinal = this.left.isFinalValue() || this.right.isFinalValue();
                boolean verticalEdgeFinal = this.top.isFinalValue() || this.bottom.isFinalValue();
                // The equality strength rises from 4 to 5 only when no child stretches and one of
                // the barrier's own edges on its axis is already final.
                if (!hasStretchingChild && ((this.barrierType == 0 && horizontalEdgeFinal) || ((this.barrierType == 2 && verticalEdgeFinal) || ((this.barrierType == 1 && horizontalEdgeFinal) || (this.barrierType == 3 && verticalEdgeFinal))))) {
                    strongerEquality = true;
                }
                int equalityStrength = !strongerEquality ? 4 : 5;
                for (int i = 0; i < this.childCount; i++) {
                    ConstraintWidget constraintWidget = this.children[i];
                    if (this.allowsGoneWidgets || constraintWidget.isMeasurable()) {
                        SolverVariable childVariable = linearSystem.createObjectVariable(constraintWidget.anchors[this.barrierType]);
                        ConstraintAnchor childAnchor = constraintWidget.anchors[this.barrierType];
                        childAnchor.solverVariable = childVariable;
                        // Offset of a child edge that is itself attached to this barrier; it is 0
                        // for edges attached elsewhere or not at all.
                        int margin = (childAnchor.target == null || childAnchor.target.owner != this) ? 0 : childAnchor.resolvedOffset + 0;
                        // Worked case: margin 8 and a child offset of 3 give an inequality offset
                        // of 5 for types 0 and 2, and 11 for types 1 and 3; the equality below
                        // uses 11 in both cases. The boolean passed on is whether a stretching
                        // child was found.
                        if (this.barrierType == 0 || this.barrierType == 2) {
                            linearSystem.addLowerThan(barrierAnchor.solverVariable, childVariable, this.margin - margin, hasStretchingChild);
                        } else {
                            linearSystem.addGreaterThan(barrierAnchor.solverVariable, childVariable, this.margin + margin, hasStretchingChild);
                        }
                        linearSystem.addEquality(barrierAnchor.solverVariable, childVariable, margin + this.margin, equalityStrength);
                    }
                }
                // Strength 8 ties the barrier's two sides together, and weaker equalities, 4 and
                // 0, tie its edge to the parent's edges.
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
        // Example output for children named a and b: "[Barrier] name {a, b}".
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
     * Sets the same margin that resolve and addToSolver add to the child edges.
     */
    public void setStartMargin(int margin) {
        this.margin = margin;
    }
}
