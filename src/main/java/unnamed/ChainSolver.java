/*
 * Walks one chain of layout widgets along a single orientation and gathers figures about it. The
 * constructor stores the root widget, the orientation and the right-to-left flag, and solveOnce
 * runs solveChain at most once. solveChain starts at the root and follows each widget's end-side
 * anchor to the next widget. Along the way it fills the public counters, sums and flags, and
 * records the first, last, start and end widgets. It also updates per-orientation entries on the
 * widgets it visits, and other code reads all of these fields afterwards.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class ChainSolver {
    public boolean balanced;

    public ArrayList<ConstraintWidget> pendingWidgets;
    public ConstraintWidget firstWidget;
    public ConstraintWidget tailWidget;
    public ConstraintWidget headChainWidget;
    public ConstraintWidget previousWidget;
    public ConstraintWidget startWidget;
    public ConstraintWidget endWidget;
    public ConstraintWidget rootWidget;

    public boolean hasDimensionRatio;
    public boolean hasPositiveWeight;
    public boolean hasNegativeWeight;
    public boolean isSimpleChain;
    public boolean solved;

    public int matchCount;
    public int visitCount;
    public int totalMargins;
    public int totalSize;

    public float totalWeight;
    public int iterations;
    public int orientation;
    public boolean rtl;

    /**
     * True only for a widget that is not GONE, whose o entry for this orientation is
     * MATCH_CONSTRAINT, and whose finally__2 entry is 0 or 3; a value of 2 passes the wider test
     * in solveChain but fails this one.
     */
    public static boolean isMatchConstrainedWidth(ConstraintWidget widget,
                                                  int orientation) {
        return widget.getVisibility() !=ConstraintWidget.GONE &&
                widget.o[orientation]== ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                (widget.finally__2[orientation]==0 ||
                        widget.finally__2[orientation]==3);
    }

    public ChainSolver(ConstraintWidget rootWidget, int orientation, boolean rtl) {
        totalWeight = 0;
        solved = false;
        this.rootWidget = rootWidget;
        this.orientation = orientation;
        this.rtl = rtl;
    }

    /**
     * solveChain adds to the counters and sums without resetting them, so a second run would
     * double them; the solved flag ensures it runs at most once.
     */
    public void solveOnce() {
        if (!solved) {
            solveChain();
        }
        solved = true;
    }

    // Walks the chain from the root widget, summing sizes and margins and
    // linking the visible and match-constraint widgets together.
    public final void solveChain() {
        // Anchors are stored in pairs per orientation, so orientation 0 uses indices 0 and 1 and
        // orientation 1 uses indices 2 and 3.
        int orientationSize = orientation * 2;
        ConstraintWidget widget = rootWidget;
        isSimpleChain = true;
        boolean done = false;
        ConstraintWidget previousVisibleWidget = widget;
        while (!done) {
            iterations++;
            // Both entries for this orientation are cleared on every widget walked, including GONE
            // ones, so values left by an earlier pass never survive.
            widget.U[orientation] = null;
            widget.T[orientation] = null;
            if (widget.getVisibility() != ConstraintWidget.GONE) {
                visitCount++;
                if (widget.getDimensionBehaviour(orientation)
                        != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    totalSize += widget.getLength(orientation);
                }
                // Both margins are added to totalSize and to totalMargins; the outer margins of
                // the chain are taken back out of totalSize only after the loop.
                totalSize += widget.l[orientationSize].goto__3();
                totalSize += widget.l[orientationSize + 1].goto__3();
                totalMargins += widget.l[orientationSize].goto__3();
                totalMargins += widget.l[orientationSize + 1].goto__3();
                if (firstWidget == null) {
                    firstWidget = widget;
                }
                tailWidget = widget;
                if (widget.o[orientation]
                        == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    if (widget.finally__2[orientation] == 0
                            || widget.finally__2[orientation] == 3
                            || widget.finally__2[orientation] == 2) {
                        matchCount++;
                        float weight = widget.S[orientation];
                        // A weight of 0 is left out of totalWeight but still counts as positive
                        // below. For example, weights 2, 0 and -1 give a totalWeight of 2, and
                        // both sign flags are set.
                        if (weight > 0) {
                            totalWeight += widget.S[orientation];
                        }
                        if (isMatchConstrainedWidth(widget, orientation)) {
                            if (weight < 0) {
                                hasNegativeWeight = true;
                            } else {
                                hasPositiveWeight = true;
                            }
                            if (pendingWidgets == null) {
                                pendingWidgets = new ArrayList<>();
                            }
                            pendingWidgets.add(widget);
                        }
                        if (headChainWidget == null) {
                            headChainWidget = widget;
                        }
                        if (previousWidget != null) {
                            previousWidget.T[orientation] = widget;
                        }
                        previousWidget = widget;
                    }
                    // The simple-chain test reads different fields per orientation, and it only
                    // runs for widgets whose o entry is MATCH_CONSTRAINT.
                    if (orientation == 0) {
                        if (widget.default__2 != 0) {
                            isSimpleChain = false;
                        } else if (widget.package__2 != 0
                                || widget.private__2 != 0) {
                            isSimpleChain = false;
                        }
                    } else {
                        if (widget.extends__2 != 0) {
                            isSimpleChain = false;
                        } else if (widget.continue__2 != 0
                                || widget.strictfp__2 != 0) {
                            isSimpleChain = false;
                        }
                    }
                    if (widget.s != 0) {
                        isSimpleChain = false;
                        hasDimensionRatio = true;
                    }
                }
            }
            // This is false only on the first pass, where the root has no predecessor; after that,
            // the widget from the previous iteration gets the current one, even if that one is
            // GONE.
            if (previousVisibleWidget != widget) {
                previousVisibleWidget.U[orientation] = widget;
            }
            ConstraintAnchor next = widget.l[orientationSize + 1].goto__3;
            ConstraintWidget nextWidget = null;
            if (next != null) {
                // A neighbour is followed only when its start-side anchor points back at the
                // current widget, so a one-way connection ends the chain.
                ConstraintAnchor targetNext = next.case__3.l[orientationSize].goto__3;
                if (targetNext != null && targetNext.case__3 == widget) {
                    nextWidget = next.case__3;
                }
            }
            if (nextWidget == null) {
                // Keeping the current widget here means endWidget ends up as the last widget
                // walked.
                nextWidget = widget;
                done = true;
            }
            previousVisibleWidget = widget;
            widget = nextWidget;
        }
        if (firstWidget != null) {
            // For example, widgets of length 100 and 50 with a margin of 8 on every side give a
            // total of 182 inside the loop; subtracting the two outer 8s leaves 166, while
            // totalMargins stays 32.
            totalSize -= firstWidget.l[orientationSize].goto__3();
        }
        if (tailWidget != null) {
            totalSize -= tailWidget.l[orientationSize + 1].goto__3();
        }
        endWidget = widget;
        // In a horizontal right-to-left chain the start is the far end of the walk instead of the
        // root.
        if (orientation == 0 && rtl) {
            startWidget = widget;
        } else {
            startWidget = rootWidget;
        }
        balanced = hasPositiveWeight && hasNegativeWeight;
    }
}
