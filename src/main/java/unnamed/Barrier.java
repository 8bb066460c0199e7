/*
 * Places a zero-thickness guide line at the outermost side of its children, facing one of four
 * directions. There are two ways to place it. If every counted child is already resolved on the
 * barrier's axis, resolveBarrierPosition computes a fixed position. Otherwise applyLayout adds
 * solver inequalities and equalities between the barrier's active anchor and each child's matching
 * anchor. The resolved flag links the two: resolveBarrierPosition sets it, and applyLayout reads
 * it and then clears it.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;

public class Barrier extends WidgetContainer {
    // 0 = left, 1 = right, 2 = top, 3 = bottom
    public int direction = 0 ;
    /**
     * When false, every loop over children except the one in toString skips children whose
     * isParticipating returns false.
     */
    public boolean allowsGoneWidgets = true ;
    public int margin = 0 ;
    /**
     * applyLayout clears this after using it, so a direct resolution applies to one layout pass
     * only.
     */
    public boolean resolved = false ;

    @Override
    public boolean isResolved() {
        return resolved ;
    }

    /**
     * Returns the same flag as isResolved, so resolving on the barrier's single axis counts as
     * full resolution.
     */
    @Override
    public boolean isResolvedAll() {
        return resolved;
    }

    /**
     * Returns true and fixes the final position only when each counted child is resolved on the
     * barrier axis. That means isResolved for left and right, and isResolvedAll for top and
     * bottom. Otherwise it returns false and changes nothing.
     */
    public boolean resolveBarrierPosition() {
        boolean allchildrenfixed = true ;
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            if (!allowsGoneWidgets && !widget.isParticipating()) {
                continue ;
            }
            if ((direction == 0 || direction == 1) && !widget.isResolved()) {
                allchildrenfixed = false ;
            } else if ((direction == 2 || direction == 3) && !widget.isResolvedAll()) {
                allchildrenfixed = false ;
            }
        }
        // With no children this returns false. If every child is skipped, the second loop never
        // seeds position, so the result is just margin.
        if (allchildrenfixed && childCount > 0) {
            boolean firstpassed = false ;
            int position = 0 ;
            for (int i = 0; i < childCount; i++) {
                ConstraintWidget widget = children[i];
                if (!allowsGoneWidgets && !widget.isParticipating()) {
                    continue;
                }
                // The first counted child seeds position, so the min or max below starts from a
                // real value rather than from zero.
                if (!firstpassed) {
                    switch (direction) {
                        case 0:
                            position = widget.getAnchor(ConstraintAnchor.Type.LEFT).getMargin() ;
                            break ;
                        case 1:
                            position = widget.getAnchor(ConstraintAnchor.Type.RIGHT).getMargin() ;
                            break ;
                        case 2:
                            position = widget.getAnchor(ConstraintAnchor.Type.TOP).getMargin() ;
                            break ;
                        case 3:
                            position = widget.getAnchor(ConstraintAnchor.Type.BOTTOM).getMargin() ;
                            break ;
                    }
                    firstpassed = true ;
                }
                // For example, with direction 1, right margins 8 and 12, and margin 4, the max
                // gives 12 and position becomes 16. With direction 0 and left margins 8 and 12,
                // the min gives 8, and then 12.
                switch (direction) {
                    case 0:
                        position = Math.min(position, widget.getAnchor(ConstraintAnchor.Type.LEFT).getMargin()) ;
                        break ;
                    case 1:
                        position = Math.max(position, widget.getAnchor(ConstraintAnchor.Type.RIGHT).getMargin()) ;
                        break ;
                    case 2:
                        position = Math.min(position, widget.getAnchor(ConstraintAnchor.Type.TOP).getMargin()) ;
                        break ;
                    case 3:
                        position = Math.max(position, widget.getAnchor(ConstraintAnchor.Type.BOTTOM).getMargin()) ;
                        break ;
                }
            }
            position += margin ;
            // Both edges get the same coordinate, so the barrier has zero width (or height) on its
            // axis.
            if (direction == 0 || direction == 1) {
                setFinalHorizontal(position, position);
            } else {
                setFinalVertical(position, position);
            }
            resolved = true ;
            return true ;
        }
        return false;
    }

    public boolean getAllowsGoneWidgets() {
        return allowsGoneWidgets;
    }

    public int getDirection() {
        return direction;
    }

    public int getMargin() {
        return margin;
    }

    // 0 = horizontal, 1 = vertical
    public int getOrientation() {
        // Any direction outside 0 to 3 yields -1.
        if(direction == 0 || direction == 1) {
            return 0 ;
        } else if(direction == 2 || direction == 3) {
            return 1 ;
        }
        return -1 ;
    }

    /**
     * Marks each counted child as inside a barrier, on axis 0 for left or right and axis 1 for top
     * or bottom. An out-of-range direction marks none.
     */
    public void updateChildrenDirection() {
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            if (!allowsGoneWidgets && !widget.isParticipating()) {
                continue ;
            }
            switch (direction) {
                case 0:
                case 1:
                    widget.setInBarrier(0, true) ;
                    break ;
                case 2:
                case 3:
                    widget.setInBarrier(1, true) ;
                    break ;
            }
        }
    }

    public void setAllowsGoneWidgets(boolean allowsGoneWidgets) {
        this.allowsGoneWidgets = allowsGoneWidgets;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * The barrier itself always counts as participating, whatever its own children do.
     */
    @Override
    public boolean isParticipating() {
        return true ;
    }

    @Override
    public void applyLayout(LayoutSolver system, boolean isroot) {
        // Slots 0 to 3 follow the direction order, so anchors[direction] is the barrier's active
        // side. Every anchor in the array gets a fresh solver variable before the direction is
        // checked.
        anchors[0] = left ;
        anchors[2] = top ;
        anchors[1] = right ;
        anchors[3] = bottom ;
        for (ConstraintAnchor ca : anchors) {
            ca.dimensionState = system.createObjectVariable(ca) ;
        }
        // For an invalid direction the variables exist but no constraints are added.
        if (direction < 0 || direction >= 4) {
            return;
        }
        ConstraintAnchor anchor = anchors[direction] ;
        // Direct resolution is tried first. When it succeeds, the barrier is pinned to its own x
        // or y by constant equalities instead of per-child constraints, and the flag is cleared so
        // the next pass evaluates again.
        if (!resolved) {
            resolveBarrierPosition();
        }
        if (resolved) {
            resolved = false ;
            if (direction == 0 || direction == 1) {
                system.addConstantEquality(left.dimensionState, x);
                system.addConstantEquality(right.dimensionState, x);
            } else if (direction == 2 || direction == 3) {
                system.addConstantEquality(top.dimensionState, y);
                system.addConstantEquality(bottom.dimensionState, y);
            }
            return ;
        }
        // Set when any counted child stretches on the barrier axis (MATCH_CONSTRAINT) with both of
        // its sides connected. It then keeps applies false and is passed to every barrier
        // constraint.
        boolean frozenpositiononly = false ;
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            if (!allowsGoneWidgets && !widget.isParticipating()) {
                continue ;
            }
            if ((direction == 0 || direction == 1) && widget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.left.target != null && widget.right.target != null) {
                frozenpositiononly = true ;
                break;
            }
            if ((direction == 2 || direction == 3) && widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.top.target != null && widget.bottom.target != null) {
                frozenpositiononly = true ;
                break;
            }
        }
        // applies is true only when nothing is frozen and the barrier's own anchors on its axis
        // have dependents connected. That raises the child equality strength from 4 to 5.
        boolean targethasdependents = (left.hasDependentsConnected() || right.hasDependentsConnected()) ;
        boolean targethasdependentssides = (top.hasDependentsConnected() || bottom.hasDependentsConnected()) ;
        boolean applies = false ;
        if (!frozenpositiononly) {
            if (direction == 0 && targethasdependents) {
                applies = true ;
            } else if (direction == 2 && targethasdependentssides) {
                applies = true ;
            } else if (direction == 1 && targethasdependents) {
                applies = true ;
            } else if (direction == 3 && targethasdependentssides) {
                applies = true ;
            }
        }
        int strength = (applies ? 5 : 4) ;
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            if (!allowsGoneWidgets && !widget.isParticipating()) {
                continue ;
            }
            // The fresh variable replaces the one stored on the child's anchor, so later
            // constraints on that anchor use it.
            LayoutVariable start = system.createObjectVariable(widget.anchors[direction]) ;
            widget.anchors[direction].dimensionState = start ;
            int pad = 0 ;
            ConstraintAnchor anchor1 = widget.anchors[direction] ;
            // Only a child anchored to this barrier contributes its anchor margin as extra
            // offset.
            if (anchor1.target != null && anchor1.target.owner == this) {
                pad = anchor1.getMargin() ;
            }
            if (direction == 0 || direction == 2) {
                system.addLowerBarrier(anchor.dimensionState, start, margin - pad, frozenpositiononly) ;
            } else {
                system.addGreaterBarrier(anchor.dimensionState, start, margin + pad, frozenpositiononly) ;
            }
            system.addEquality(anchor.dimensionState, start, margin + pad, strength);
        }
        // Ties the barrier's other side to its active side at strength 8, and the active side to
        // both parent edges at strengths 4 and 0. For direction 0 that is parent right at 4 and
        // parent left at 0.
        if (direction == 0) {
            system.addEquality(right.dimensionState, left.dimensionState, 0, 8);
            system.addEquality(left.dimensionState, parent.right.dimensionState, 0, 4);
            system.addEquality(left.dimensionState, parent.left.dimensionState, 0, 0);
        } else if (direction == 1) {
            system.addEquality(left.dimensionState, right.dimensionState, 0, 8);
            system.addEquality(left.dimensionState, parent.left.dimensionState, 0, 4);
            system.addEquality(left.dimensionState, parent.right.dimensionState, 0, 0);
        } else if (direction == 2) {
            system.addEquality(bottom.dimensionState, top.dimensionState, 0, 8);
            system.addEquality(top.dimensionState, parent.bottom.dimensionState, 0, 4);
            system.addEquality(top.dimensionState, parent.top.dimensionState, 0, 0);
        } else if (direction == 3) {
            system.addEquality(top.dimensionState, bottom.dimensionState, 0, 8);
            system.addEquality(top.dimensionState, parent.top.dimensionState, 0, 4);
            system.addEquality(top.dimensionState, parent.bottom.dimensionState, 0, 0);
        }
    }

    @Override
    public String toString() {
        // Lists every child, skipped ones included, for example "[Barrier] b {w1, w2}".
        String s = "[Barrier] " + getDebugName() + " {" ;
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            if (i > 0) {
                s += ", ";
            }
            s += widget.getDebugName() ;
        }
        s += "}" ;
        return s ;
    }
}
