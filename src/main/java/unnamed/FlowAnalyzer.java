/*
 * Dependency-graph run for barrier widgets in a constraint layout: it links the barrier's single
 * anchor to the edges of the children it bounds, resolves that anchor to the outermost child edge
 * plus the barrier margin, and writes the result back to the widget. apply builds the links, chain
 * computes the location once the dependents are placed, and cleanup copies anchor.location into
 * the widget's horizontal or vertical position. Barrier type picks the side: 0 left, 1 right, 2
 * top, 3 bottom. apply and cleanup leave a widget that is not a BarrierHelper untouched.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class FlowAnalyzer extends ConstraintRun {
    public FlowAnalyzer(ConstraintWidget widget) {
        super(widget);
    }

    /**
     * Makes the barrier anchor target one of the widget's own edge anchors and records the barrier
     * anchor as that edge's dependent, so both link lists stay in step.
     */
    private void linkFlow(Anchor anchor) {
        this.anchor.targets.add(anchor);
        anchor.dependents.add(this.anchor);
    }

    @Override
    public void apply() {
        ConstraintWidget widget = this.widget;
        if (widget instanceof BarrierHelper) {
            // Set before any linking, so a barrier type outside 0 to 3 falls through every branch
            // and keeps only this flag.
            this.anchor.resolved = true;
            BarrierHelper barrier = (BarrierHelper) widget;
            int barrierType = barrier.getBarrierType();
            boolean allowsGoneWidget = barrier.getAllowsGoneWidgets();
            int i = 0;
            if (barrierType != 0) {
                if (barrierType == 1) {
                    this.anchor.side = Anchor.AnchorSide.RIGHT;
                    // Each counted child's right edge targets the barrier anchor and joins its
                    // dependents, which chain later scans for the largest location.
                    for (; i < barrier.childCount; i++) {
                        ConstraintWidget constraintWidget = barrier.children[i];
                        // 8 is View.GONE; gone children only count when the barrier allows them
                        if (allowsGoneWidget || constraintWidget.getVisibility() != ConstraintWidget.GONE) {
                            Anchor end = constraintWidget.horizontal.end;
                            end.targets.add(this.anchor);
                            this.anchor.dependents.add(end);
                        }
                    }
                    linkFlow(this.widget.horizontal.start);
                    linkFlow(this.widget.horizontal.end);
                    return;
                }
                if (barrierType == 2) {
                    this.anchor.side = Anchor.AnchorSide.TOP;
                    for (; i < barrier.childCount; i++) {
                        ConstraintWidget constraintWidget = barrier.children[i];
                        if (allowsGoneWidget || constraintWidget.getVisibility() != ConstraintWidget.GONE) {
                            Anchor start = constraintWidget.vertical.start;
                            start.targets.add(this.anchor);
                            this.anchor.dependents.add(start);
                        }
                    }
                    linkFlow(this.widget.vertical.start);
                    linkFlow(this.widget.vertical.end);
                    return;
                }
                if (barrierType == 3) {
                    this.anchor.side = Anchor.AnchorSide.BOTTOM;
                    for (; i < barrier.childCount; i++) {
                        ConstraintWidget constraintWidget = barrier.children[i];
                        if (allowsGoneWidget || constraintWidget.getVisibility() != ConstraintWidget.GONE) {
                            Anchor end = constraintWidget.vertical.end;
                            end.targets.add(this.anchor);
                            this.anchor.dependents.add(end);
                        }
                    }
                    linkFlow(this.widget.vertical.start);
                    linkFlow(this.widget.vertical.end);
                    return;
                }
            } else {
                this.anchor.side = Anchor.AnchorSide.LEFT;
                for (; i < barrier.childCount; i++) {
                    ConstraintWidget constraintWidget = barrier.children[i];
                    if (allowsGoneWidget || constraintWidget.getVisibility() != ConstraintWidget.GONE) {
                        Anchor start = constraintWidget.horizontal.start;
                        start.targets.add(this.anchor);
                        this.anchor.dependents.add(start);
                    }
                }
                linkFlow(this.widget.horizontal.start);
                linkFlow(this.widget.horizontal.end);
            }
        }
    }

    @Override
    public void cleanup() {
        ConstraintWidget widget = this.widget;
        if (widget instanceof BarrierHelper) {
            int barrierType = ((BarrierHelper) widget).getBarrierType();
            // Types 0 and 1 are horizontal barriers and set the x position; every other type sets
            // the y position.
            if (barrierType != 0 && barrierType != 1) {
                this.widget.setVerticalPosition(this.anchor.location);
                return;
            }
            this.widget.setHorizontalPosition(this.anchor.location);
        }
    }

    @Override
    public void chain(Chainable chainable) {
        BarrierHelper barrier = (BarrierHelper) this.widget;
        int barrierType = barrier.getBarrierType();
        int max = 0;
        // -1 marks that no location has been seen yet, so the first dependent always sets min; max
        // starts at 0 and changes only when a dependent lies beyond it.
        int min = -1;
        for (Anchor dependent : this.anchor.dependents) {
            int location = dependent.location;
            if (min == -1 || location < min) {
                min = location;
            }
            if (max < location) {
                max = location;
            }
        }
        // Left and top barriers sit at the smallest dependent location, right and bottom at the
        // largest: with dependents at 40, 100 and 70 and margin 8, a left barrier resolves to 48
        // and a right one to 108.
        if (barrierType != 0 && barrierType != 2) {
            this.anchor.resolve(max + barrier.getMargin());
            return;
        }
        this.anchor.resolve(min + barrier.getMargin());
    }

    @Override
    public void reset() {
        this.solver = null;
        this.anchor.reset();
    }

    @Override
    public boolean isComplete() {
        return false;
    }
}
