/*
 * Models a guideline as a constraint widget of zero thickness with a single anchor placed inside
 * its parent container. With orientation 1 it uses the left anchor and forms a vertical line; with
 * 0 it uses the top anchor and forms a horizontal one. Each setter chooses one of guideBegin,
 * guideEnd or guidePercent and resets the other two to -1. addToSolver turns the chosen mode into
 * solver rows against the container's start and end anchors, and applyToSystem later reads the
 * solved anchor value back into left, top, width and height. setAnchorValue and the dirty flag
 * replace that mode with a fixed position for one solve.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

/**
 * Implements a guideline
 */
public class Guideline extends ConstraintWidget {
    /**
     * -1 marks a mode as unset; addToSolver checks guideBegin, then guideEnd, then guidePercent,
     * and uses the first one that is not -1.
     */
    public float guidePercent = -1;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public boolean guidelineUseRtl = true;

    /**
     * Field initializers run before the constructor body, so the constructor already sees mTop
     * here.
     */
    public ConstraintAnchor anchor = mTop;
    public int orientation = 0;
    public int mHelperType;

    @Override
    public boolean allowedInBarrier() {
        return true;
    }

    /**
     * Constructor
     */
    public Guideline() {
        // Replaces the inherited anchors with the guideline's single anchor and fills every slot
        // of mListAnchors with it, so every lookup by side resolves to the same anchor.
        mAnchors.clear();
        mAnchors.add(anchor);
        final int anchorsSize = mListAnchors.length;
        for (int i = 0; i < anchorsSize; i++) {
            mListAnchors[i] = anchor;
        }
    }

    @Override
    public boolean isDirty() {
        // True only after setAnchorValue; addToSolver clears it once the fixed margin has been
        // added.
        return dirty;
    }

    @Override
    public boolean isDirtyForSolver() {
        return dirty;
    }

    public boolean dirty;

    /**
     * Used to trigger resolution of the internal guideline/anchor
     * position into left/top/width/height
     *
     * @param optimize optimize mode
     */
    @Override
    public void applyToSystem(LinearSystem system, boolean optimize) {
        // Without a parent there is no size to span, so the frame is left unchanged.
        if (getParent() == null) {
            return;
        }
        int relX = system.getObjectVariableValue(anchor);
        // Example: orientation 1 with a solved value of 120 in a parent 500 high gives left 120,
        // top 0, width 0 and height 500.
        if (orientation == 1) {
            setLeft(relX);
            setTop(0);
            setHeight(getParent().getHeight());
            setWidth(0);
        } else {
            setLeft(0);
            setTop(relX);
            setWidth(getParent().getWidth());
            setHeight(0);
        }
    }

    public ConstraintAnchor getAnchor() {
        return anchor;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getGuideBegin() {
        return guideBegin;
    }

    public int getGuideEnd() {
        return guideEnd;
    }

    /**
     * Gets the guideline's percent (if it is a percent guideline).
     *
     * @return percentage
     */
    public float getGuidePercent() {
        return guidePercent;
    }

    public void setAnchorValue(int value) {
        // The fixed position is stored as the anchor's margin, and the next addToSolver pins the
        // anchor to it instead of applying the begin, end or percent rules.
        anchor.setMargin(value);
        dirty = true;
    }

    public void setGuideBegin(int margin) {
        // Values of -1 or below are ignored and leave the current mode unchanged; setGuideEnd and
        // setGuidePercent do the same.
        if (margin > -1) {
            guidePercent = -1;
            guideBegin = margin;
            guideEnd = -1;
        }
    }

    /**
     * Set the guideline's margin from the end if positioned by an end side.
     *
     * @param margin guideline's end side margin
     */
    public void setGuideEnd(int margin) {
        if (margin > -1) {
            guidePercent = -1;
            guideBegin = -1;
            guideEnd = margin;
        }
    }

    /**
     * Set the percentage of the container's size
     * if the guideline is positioned in 'percent' mode.
     *
     * @param percent percentage
     */
    public void setGuidePercent(float percent) {
        if (percent > -1) {
            guidePercent = percent;
            guideBegin = -1;
            guideEnd = -1;
        }
    }

    /**
     * Set the guideline orientation
     *
     * @param orientation
     */
    public void setOrientation(int orientation) {
        // Returning early leaves the anchor and the anchor lists untouched when nothing changes.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        mAnchors.clear();
        // A vertical guideline (1) moves along x, so it is tied to mLeft; a horizontal one (0) is
        // tied to mTop. The anchor lists are then rebuilt the same way as in the constructor.
        if (this.orientation == 1) {
            anchor = mLeft;
        } else {
            anchor = mTop;
        }
        mAnchors.add(anchor);
        final int anchorsSize = mListAnchors.length;
        for (int i = 0; i < anchorsSize; i++) {
            mListAnchors[i] = anchor;
        }
    }

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) getParent();
        if (container == null) {
            return;
        }
        // left and right serve as the container's start and end along the guideline's axis; for
        // orientation 0 they are replaced by top and bottom.
        ConstraintAnchor left = container.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = container.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget parent = mParent;
        // When the parent wraps its content along this axis, extra inequalities of strength 5 keep
        // the guideline at or before the end, and for guideEnd also at or after the start. Index 0
        // is the horizontal dimension and index 1 the vertical one.
        boolean addAsConstraint = parent != null && parent.mListDimensionBehaviors[0]
                == DimensionBehaviour.WRAP_CONTENT;

        if (orientation == 0) {
            left = container.getAnchor(ConstraintAnchor.Type.TOP);
            right = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
            parent = mParent;
            addAsConstraint = parent != null && parent.mListDimensionBehaviors[1]
                    == DimensionBehaviour.WRAP_CONTENT;
        }

        // A fixed value from setAnchorValue takes priority: the anchor is set exactly equal to its
        // margin, and dirty is cleared so that later solves fall back to the begin, end or percent
        // rules.
        if (dirty && anchor.isMarginSet()) {
            SolverVariable var = system.createObjectVariable(anchor);
            system.addEquality(var, anchor.getMargin());

            if (guideBegin != -1) {
                if (addAsConstraint) {
                    system.addGreaterThan(system.createObjectVariable(right), var, 0, 5);
                }
            } else if (guideEnd != -1) {
                if (addAsConstraint) {
                    SolverVariable end = system.createObjectVariable(right);
                    system.addGreaterThan(var, system.createObjectVariable(left), 0, 5);
                    system.addGreaterThan(end, var, 0, 5);
                }
            }

            dirty = false;
            return;
        }
        if (guideBegin != -1) {
            SolverVariable var = system.createObjectVariable(anchor);
            // Sets anchor = start + guideBegin at strength 8; for example, guideBegin 16 with the
            // start at 0 places the line at 16.
            system.addEquality(var, system.createObjectVariable(left), guideBegin, 8);
            if (addAsConstraint) {
                system.addGreaterThan(system.createObjectVariable(right), var, 0, 5);
            }
        } else if (guideEnd != -1) {
            SolverVariable var = system.createObjectVariable(anchor);
            SolverVariable end = system.createObjectVariable(right);
            // Sets anchor = end - guideEnd; for example, an end at 400 with guideEnd 24 gives 376.
            system.addEquality(var, end, -guideEnd, 8);
            if (addAsConstraint) {
                system.addGreaterThan(var, system.createObjectVariable(left), 0, 5);
                system.addGreaterThan(end, var, 0, 5);
            }
        } else if (guidePercent != -1) {
            // Percent mode builds one row linking the anchor to the container's end variable by
            // guidePercent; no wrap-content inequalities are added in this mode.
            system.addConstraint(LinearSystem.createRowDimensionPercent(
                    system,
                    system.createObjectVariable(anchor),
                    system.createObjectVariable(right),
                    guidePercent));
        }
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // Only the sides along the guideline's own axis return the anchor; for example, a
        // horizontal guideline (0) answers TOP and BOTTOM, and every other type gets null.
        switch (type) {
            case LEFT:
            case RIGHT: {
                if (orientation == 1) {
                    return anchor;
                }
                break;
            }
            case TOP:
            case BOTTOM: {
                if (orientation == 0) {
                    return anchor;
                }
                break;
            }
            default:
                break;
        }
        return null;
    }
}
