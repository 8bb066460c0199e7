/*
 * Walks a constraint-layout chain from its start widget along one orientation and gathers sizes,
 * weights and neighbour links for it. buildChain follows each widget's end anchor to the next
 * widget only while that widget's begin anchor points back. It writes next-widget links into each
 * widget and adds to the counters held in this object. Widgets that are not gone add their fixed
 * lengths and margins, and match-constraint widgets add weights and may clear isSimpleChain.
 * ensureBuilt runs the walk at most once, since buildChain never resets the counters and a second
 * call would add onto the first results.
 */
package unnamed;

import java.util.ArrayList;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;

/**
 * Utility class to contain all chain related functions
 */
public class ChainBuilder2 {

    public boolean isHorizontal = false;
    /**
     * Orientation, 0 horizontal and 1 vertical; it also selects the slot in every per-orientation
     * widget array and, doubled, the anchor pair in mListAnchors.
     */
    public int chainIndex;
    public ConstraintWidget startWidget;
    /**
     * Set to the last widget when chainIndex is 0 and isHorizontal is set, otherwise to
     * startWidget.
     */
    public ConstraintWidget headWidget;
    public ConstraintWidget firstVisible;

    /**
     * Counts widgets that are not GONE; gone widgets are still walked and linked.
     */
    public int nonGoneCount;
    public ConstraintWidget tailWidget;
    /**
     * Sum of strictly positive weights only; zero and negative weights add nothing.
     */
    public float totalWeight = 0;

    /**
     * Counts match-constraint widgets whose resolved default is 0, 2 or 3.
     */
    public int visibleCount;
    /**
     * Created lazily, so it stays null when no widget passes isMatchConstrained.
     */
    public ArrayList<ConstraintWidget> chainHeads;

    /**
     * Fixed lengths plus all margins of non-gone widgets, less the begin margin of the first and
     * the end margin of the last of them.
     */
    public int totalSize;
    /**
     * All margins of non-gone widgets; unlike totalSize, no outer margins are removed.
     */
    public int totalMargins;
    public ConstraintWidget previousWidget;

    /**
     * A weight of exactly 0 sets this flag, not hasNegativeWeight.
     */
    public boolean hasPositiveWeight;
    public boolean hasNegativeWeight;
    public boolean hasBothWeights;
    public ConstraintWidget firstChild;
    public ConstraintWidget lastChild;

    public int iterations;

    /**
     * Requires a non-gone widget whose behaviour in this orientation is MATCH_CONSTRAINT with
     * resolved default 0 or 3; default 2 is excluded here, although buildChain counts it in
     * visibleCount.
     */
    public static boolean isMatchConstrained(ConstraintWidget widget, int orientation) {
        // 8: gone
        return widget.getVisibility() != ConstraintWidget.GONE
                && widget.mListDimensionBehaviors[orientation] == DimensionBehaviour.MATCH_CONSTRAINT
                && (widget.mResolvedMatchConstraintDefault[orientation] == 0
                || widget.mResolvedMatchConstraintDefault[orientation] == 3);
    }

    public boolean built = false;
    public boolean isSimpleChain;
    public boolean hasRatio = false;

    /**
     * Utility class used to compute and define a chain
     *
     * @param startWidget the first widget of the chain
     * @param chainIndex  the orientation (0: horizontal, 1: vertical)
     * @param isHorizontal whether a horizontal chain takes its last widget as head
     */
    public ChainBuilder2(ConstraintWidget startWidget, int chainIndex, boolean isHorizontal) {
        this.startWidget = startWidget;
        this.chainIndex = chainIndex;
        this.isHorizontal = isHorizontal;
    }

    public void ensureBuilt() {
        if (!built) {
            buildChain();
        }
        built = true;
    }

    public final void buildChain() {
        // Example: chainIndex 1 gives offset 2, so anchors 2 and 3, top and bottom, serve as begin
        // and end.
        int offset = chainIndex * 2;

        // we are handed the first widget in the chain (on the left, or top)
        ConstraintWidget widget = startWidget;
        ConstraintWidget lastVisibleWidget = startWidget;

        boolean done = false;

        isSimpleChain = true;
        while (!done) {
            iterations++;
            ConstraintWidget next = null;
            // Both links are cleared first, so the widget that ends the chain keeps no link from
            // before.
            widget.mListNextMatchConstraintsWidget[chainIndex] = null;
            widget.mListNextVisibleWidget[chainIndex] = null;

            ConstraintAnchor begin = widget.mListAnchors[offset];
            ConstraintAnchor end = widget.mListAnchors[offset + 1];

            int visibility = widget.getVisibility();

            // 8: gone
            if (visibility != 8) {
                nonGoneCount++;

                // MATCH_CONSTRAINT widgets add only their margins, not a length.
                if (widget.getDimensionBehaviour(chainIndex) != DimensionBehaviour.MATCH_CONSTRAINT) {
                    totalSize += widget.getLength(chainIndex);
                }

                totalSize += begin.getMargin();
                totalSize += end.getMargin();

                totalMargins += begin.getMargin();
                totalMargins += end.getMargin();

                if (firstChild == null) {
                    firstChild = widget;
                }
                lastChild = widget;

                if (widget.mListDimensionBehaviors[chainIndex] == DimensionBehaviour.MATCH_CONSTRAINT) {
                    int ds = widget.mResolvedMatchConstraintDefault[chainIndex];
                    // Resolved defaults 0, 2 and 3 join the weight and visibility counts; other
                    // defaults skip this block but are still checked for simplicity below.
                    if (ds == 0 || ds == 3 || ds == 2) {
                        visibleCount++;
                        float weight = widget.mWeight[chainIndex];

                        if (weight > 0) {
                            totalWeight += widget.mWeight[chainIndex];
                        }

                        if (isMatchConstrained(widget, chainIndex)) {
                            if (weight < 0) {
                                hasNegativeWeight = true;
                            } else {
                                hasPositiveWeight = true;
                            }
                            if (chainHeads == null) {
                                chainHeads = new ArrayList<>();
                            }
                            chainHeads.add(widget);
                        }

                        if (firstVisible == null) {
                            firstVisible = widget;
                        }
                        // Chains these widgets, in walk order, into a singly linked list through
                        // mListNextMatchConstraintsWidget.
                        if (previousWidget != null) {
                            previousWidget.mListNextMatchConstraintsWidget[chainIndex] = widget;
                        }
                        previousWidget = widget;
                    }
                    // Any non-zero default, min or max for this orientation makes the chain
                    // non-simple.
                    if (chainIndex == 0) {
                        if (widget.mMatchConstraintDefaultWidth != 0) {
                            isSimpleChain = false;
                        } else if (widget.mMatchConstraintMinWidth != 0
                                || widget.mMatchConstraintMaxWidth != 0) {
                            isSimpleChain = false;
                        }
                    } else {
                        if (widget.mMatchConstraintDefaultHeight != 0) {
                            isSimpleChain = false;
                        } else if (widget.mMatchConstraintMinHeight != 0
                                || widget.mMatchConstraintMaxHeight != 0) {
                            isSimpleChain = false;
                        }
                    }

                    if (widget.mDimensionRatio != 0) {
                        // a ratio makes the chain non-simple
                        isSimpleChain = false;
                        hasRatio = true;
                    }
                }
            }
            // Links every consecutive pair, gone widgets included, because lastVisibleWidget
            // advances on each iteration.
            if (lastVisibleWidget != widget) {
                lastVisibleWidget.mListNextVisibleWidget[chainIndex] = widget;
            }
            lastVisibleWidget = widget;

            // the next widget only counts when it is connected back to this one
            ConstraintAnchor nextAnchor = end.mTarget;
            if (nextAnchor != null) {
                ConstraintWidget nextOwner = nextAnchor.mOwner;
                ConstraintAnchor nextBegin = nextOwner.mListAnchors[offset].mTarget;
                // The back-link check ends the walk at a widget that is only anchored to this one:
                // if that widget's begin anchor targets a third widget, this widget is the last.
                if (nextBegin != null && nextBegin.mOwner == widget) {
                    next = nextOwner;
                }
            }
            // widget then stays on the last chain member, which becomes tailWidget.
            if (next == null) {
                done = true;
                next = widget;
            }
            widget = next;
        }

        // Example: A fixed 100 with margins 8 and 8, then B fixed 50 with margins 4 and 4, sum to
        // 174; removing A's begin 8 and B's end 4 leaves 162, while totalMargins stays 24.
        if (firstChild != null) {
            totalSize -= firstChild.mListAnchors[offset].getMargin();
        }
        if (lastChild != null) {
            totalSize -= lastChild.mListAnchors[offset + 1].getMargin();
        }
        tailWidget = widget;
        if (chainIndex == 0 && isHorizontal) {
            headWidget = widget;
        } else {
            headWidget = startWidget;
        }

        hasBothWeights = hasPositiveWeight && hasNegativeWeight;

    }
}
