/*
 * Models one side or center point of a ConstraintWidget and its link to a target anchor on another
 * widget. Connecting records this anchor in the target's mDependents set and stores the offsets;
 * reset undoes both. The margin only counts once setMargin has flagged it, and getResolvedOffset
 * picks between zero, the computed offset and the plain offset from the visibility of the two
 * owners. Solver code reaches dependents through addToSolver and reuses one SolverVariable per
 * anchor.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.SolverVariable;

/**
 * Anchor to anchor connection
 */

public class ConstraintAnchor {
    /**
     * Anchors whose mTarget is this one; created on first connect and set back to null when it
     * empties, so readers must allow null.
     */
    public HashSet<ConstraintAnchor> mDependents = null;
    public final ConstraintWidget mOwner;
    public final Type mType;

    public ConstraintAnchor mTarget;
    public int mMargin;
    public int mOffset = 0;
    /**
     * Integer.MIN_VALUE means no computed offset is stored.
     */
    public int mComputedOffset = Integer.MIN_VALUE;
    public SolverVariable mSolverVariable;

    /**
     * Marks that mMargin holds a value from setMargin; while false getMargin reports 0.
     */
    public boolean mHasFinalValue;

    public enum Type {
        NONE,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE,
        CENTER,
        CENTER_X,
        CENTER_Y
    }

    public ConstraintAnchor(ConstraintWidget owner, Type type) {
        mOwner = owner;
        mType = type;
    }

    public ConstraintWidget getOwner() {
        return mOwner;
    }

    public HashSet<ConstraintAnchor> getDependents() {
        return mDependents;
    }

    public SolverVariable getSolverVariable() {
        return mSolverVariable;
    }

    public ConstraintAnchor getTarget() {
        return mTarget;
    }

    public Type getType() {
        return mType;
    }

    public int getMargin() {
        if (!mHasFinalValue) {
            return 0;
        }
        return mMargin;
    }

    public void clearMargin() {
        mHasFinalValue = false;
        mMargin = 0;
    }

    public boolean isMarginSet() {
        return mHasFinalValue;
    }

    public void setMargin(int margin) {
        mMargin = margin;
        mHasFinalValue = true;
    }

    public boolean hasDependents() {
        if (mDependents == null) {
            return false;
        }
        return mDependents.size() > 0;
    }

    public boolean hasAnyDependents() {
        if (mDependents == null) {
            return false;
        }
        // True when some dependent's opposite side is also connected, e.g. a LEFT dependent whose
        // owner's RIGHT has a target; dependents that are not LEFT, RIGHT, TOP or BOTTOM have no
        // opposite and never count.
        for (ConstraintAnchor anchor : mDependents) {
            ConstraintAnchor opposite = anchor.getOpposite();
            if (opposite != null && opposite.isConnected()) {
                return true;
            }
        }
        return false;
    }

    public boolean connect(ConstraintAnchor anchor, int offset) {
        return connectInternal(anchor, offset, Integer.MIN_VALUE, false);
    }

    public boolean isConnected() {
        return mTarget != null;
    }

    /**
     * Uses the computed offset when the target's owner is gone.
     */
    public int getResolvedOffset() {
        // A gone owner ignores every offset. Otherwise the computed offset wins only if one was
        // stored and the target's owner is gone; e.g. offset 8 with computed 0 and a gone target
        // owner resolves to 0.
        if (getOwner().getVisibility() == View.GONE) {
            return 0;
        }
        if (mComputedOffset != Integer.MIN_VALUE && mTarget != null && mTarget.getOwner().getVisibility() == View.GONE) {
            return mComputedOffset;
        }
        return mOffset;
    }

    public boolean isValidConnection(ConstraintAnchor anchor) {
        if (anchor == null) {
            return false;
        }
        Type targetType = anchor.getType();
        // Same-type links are valid except BASELINE, which needs both owners finalized.
        if (targetType == mType) {
            if (mType == Type.BASELINE) {
                return anchor.getOwner().isFinalized() && getOwner().isFinalized();
            }
            return true;
        }
        switch (mType) {
            case CENTER:
                // CENTER takes any target but BASELINE and the two axis centers.
                return targetType != Type.BASELINE && targetType != Type.CENTER_X && targetType != Type.CENTER_Y;
            case LEFT:
            case RIGHT: {
                boolean isCompatible = targetType == Type.LEFT || targetType == Type.RIGHT;
                // A Guideline target also accepts CENTER_X here, and CENTER_Y in the vertical case
                // below.
                if (anchor.getOwner() instanceof Guideline) {
                    return isCompatible || targetType == Type.CENTER_X;
                }
                return isCompatible;
            }
            case TOP:
            case BOTTOM: {
                boolean isCompatible = targetType == Type.TOP || targetType == Type.BOTTOM;
                if (anchor.getOwner() instanceof Guideline) {
                    return isCompatible || targetType == Type.CENTER_Y;
                }
                return isCompatible;
            }
            case BASELINE:
                // BASELINE accepts every other type except the horizontal sides, e.g. TOP or
                // CENTER.
                return targetType != Type.LEFT && targetType != Type.RIGHT;
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return false;
        }
        // Each Type constant returns inside the switch; the fail call covers a constant without a
        // case.
        Assertions.fail(mType.name());
        return false;
    }

    public boolean connectInternal(ConstraintAnchor target,
                                   int offset, int computedOffset, boolean forceConnection) {
        // A null target means disconnect, which reset performs and reports as success.
        if (target == null) {
            reset();
            return true;
        }
        // forceConnection skips the type check, so any pair can be linked.
        if (!forceConnection && !isValidConnection(target)) {
            return false;
        }
        mTarget = target;
        if (mTarget.mDependents == null) {
            mTarget.mDependents = new HashSet<>();
        }
        HashSet<ConstraintAnchor> dependents = mTarget.mDependents;
        if (dependents != null) {
            // Being a HashSet, repeated connects to the same target keep a single entry.
            dependents.add(this);
        }
        mOffset = offset;
        // connect passes Integer.MIN_VALUE here, clearing any stored computed offset.
        mComputedOffset = computedOffset;
        return true;
    }


    public void reset() {
        // Unregisters from the target first, freeing the target's set when this was its last
        // dependent.
        if (mTarget != null && mTarget.mDependents != null) {
            mTarget.mDependents.remove(this);
            if (mTarget.mDependents.size() == 0) {
                mTarget.mDependents = null;
            }
        }
        // Only this anchor's own set is dropped; anchors that target this one keep their mTarget.
        mDependents = null;
        mTarget = null;
        mOffset = 0;
        mComputedOffset = Integer.MIN_VALUE;
        mHasFinalValue = false;
        mMargin = 0;
    }

    public final ConstraintAnchor getOpposite() {
        switch (mType) {
            case LEFT:
                return mOwner.mRight;
            case RIGHT:
                return mOwner.mLeft;
            case TOP:
                return mOwner.mBottom;
            case BOTTOM:
                return mOwner.mTop;
            case NONE:
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
                return null;
        }
        Assertions.fail(mType.name());
        return null;
    }

    public void createSolverVariable(RenderState renderState) {
        // Created once and reset on later calls, so the same variable object serves every solve.
        if (mSolverVariable == null) {
            mSolverVariable = new SolverVariable(SolverVariable.VariableType.UNRESTRICTED, null);
        } else {
            mSolverVariable.reset();
        }
    }

    public void setComputedOffset(int offset) {
        // Ignored while unconnected, since getResolvedOffset only reads it when there is a target.
        if (isConnected()) {
            mComputedOffset = offset;
        }
    }

    public void addToSolver(int side, ArrayList<Cluster> containerClusters, Cluster cluster) {
        HashSet<ConstraintAnchor> dependents = mDependents;
        if (dependents != null) {
            // Hands each dependent's owner to SolverHelper with the same side and clusters.
            for (ConstraintAnchor target : dependents) {
                SolverHelper.addToSolver(target.mOwner, side, containerClusters, cluster);
            }
        }
    }

    @Override
    public String toString() {
        return getOwner().getDebugName() + ":" + mType.toString();
    }
}
