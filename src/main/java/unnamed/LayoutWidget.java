/*
 * Resolves one orientation of a constraint widget's position and size through a graph of
 * dependency nodes. Each instance owns a start node, an end node and a dimension node; connect and
 * connectDimension wire nodes to each other as sources and targets, while getTargetAnchor and
 * getSideAnchor map a constraint anchor to the node it points at on another widget. resolveBetween
 * reads two resolved neighbour nodes, sizes a match-constraint dimension through
 * resolveOrientation and then places the start and end nodes. Subclasses supply apply,
 * applyToWidget, updateResolution and canBeSolved.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;

public abstract class LayoutWidget implements LayoutDependency {
    /**
     * Size node for this orientation; it is used as a DependencyNode, and its resolved flag and
     * value decide what resolveBetween can place.
     */
    public ScrollNotifier dimension = new ScrollNotifier(this);
    public ConstraintWidget widget;
    public ConstraintWidget.DimensionBehaviour dimensionBehaviour;
    public int resolvedOffset = 0;
    public ScrollHost resolver;
    public boolean resolved = false;
    public DependencyNode startAnchor = new DependencyNode(this);
    public DependencyNode endAnchor = new DependencyNode(this);
    /**
     * Chooses how resolveOrientation sizes the dimension: 0 clamps the given space, 1 takes the
     * smaller of the clamped scrollValue and the space, 2 scales the parent's size by a percent, 3
     * derives it from the other orientation and the ratio; other values set nothing.
     */
    public int resolutionState;
    public LayoutWidget.Alignment alignment;

    public LayoutWidget(ConstraintWidget widget) {
        this.alignment = LayoutWidget.Alignment.NONE;
        this.widget = widget;
    }

    @Override
    public void applySolution(LayoutDependency dependency) {
    }

    public void addToSolver(LayoutDependency dependency) {
    }

    /**
     * Returns null when the anchor has no target or its type is unmatched; left and right map to
     * the target's horizontal start and end, top and bottom to its vertical ones, and baseline to
     * the vertical baseline node.
     */
    public final DependencyNode getTargetAnchor(ConstraintAnchor anchor) {
        ConstraintAnchor target = anchor.target;
        if (target == null) {
            return null;
        } else {
            ConstraintWidget owner = target.owner;
            switch (target.type) {
                case LEFT:
                    return owner.horizontal.startAnchor;
                case RIGHT:
                    return owner.horizontal.endAnchor;
                case TOP:
                    return owner.vertical.startAnchor;
                case BASELINE:
                    return owner.vertical.baseline;
                case BOTTOM:
                    return owner.vertical.endAnchor;
                default:
                    return null;
            }
        }
    }

    /**
     * Unlike getTargetAnchor, the run comes from the orientation argument (0 horizontal, otherwise
     * vertical), so a left anchor asked for with orientation 1 yields the vertical start; baseline
     * gives null.
     */
    public final DependencyNode getSideAnchor(ConstraintAnchor anchor, int orientation) {
        ConstraintAnchor target = anchor.target;
        if (target == null) {
            return null;
        } else {
            ConstraintWidget owner = target.owner;
            LayoutWidget layout = orientation == 0 ? owner.horizontal : owner.vertical;
            switch (target.type) {
                case LEFT:
                case TOP:
                    return layout.startAnchor;
                case RIGHT:
                case BOTTOM:
                    return layout.endAnchor;
                default:
                    return null;
            }
        }
    }

    /**
     * Makes end depend on start; the margin is kept on start as its offset, not on the link.
     */
    public final void connect(DependencyNode start, DependencyNode end, int margin) {
        start.targets.add(end);
        start.offset = margin;
        end.sources.add(start);
    }

    public boolean isResolved() {
        return this.resolved;
    }

    /**
     * Returns 0 until the dimension is resolved, so callers cannot tell that case from a resolved
     * size of 0.
     */
    public long getResolvedValue() {
        DependencyNode dim = this.dimension;
        return dim.resolved ? (long) dim.value : 0L;
    }

    public abstract void applyToWidget();

    public abstract void updateResolution();

    public abstract void apply();

    // Limits the size by the widget's minimum and maximum for the orientation.
    public final int clampToConstraints(int size, int orientation) {
        ConstraintWidget widget = this.widget;
        // Example for width with minWidth 50 and maxWidth 200: size 30 gives 50, 300 gives 200,
        // 120 stays; a max of 0 or less means no upper limit, and if max is below min the max
        // wins.
        if (orientation == 0) {
            int maxWidth = widget.maxWidth;
            int minWidth = Math.max(widget.minWidth, size);
            if (maxWidth > 0) {
                minWidth = Math.min(maxWidth, minWidth);
            }

            if (minWidth != size) {
                size = minWidth;
            }
        } else {
            int maxHeight = widget.maxHeight;
            int minHeight = Math.max(widget.minHeight, size);
            if (maxHeight > 0) {
                minHeight = Math.min(maxHeight, minHeight);
            }

            if (minHeight != size) {
                size = minHeight;
            }
        }

        return size;
    }

    public void resolveBetween(LayoutDependency dependency, ConstraintAnchor start, ConstraintAnchor end, int orientation) {
        // Both anchors must have targets, since a null node from getTargetAnchor would throw at
        // the resolved check; nothing happens until both nodes are resolved.
        DependencyNode startNode = this.getTargetAnchor(start);
        DependencyNode endNode = this.getTargetAnchor(end);
        if (startNode.resolved && endNode.resolved) {
            // Example: start node at 0 with margin 10 and end node at 300 with margin 20 give
            // startValue 10, endValue 280 and distance 270.
            int startValue = startNode.value + start.computeMargin();
            int endValue = endNode.value - end.computeMargin();
            int distance = endValue - startValue;
            // An unresolved match-constraint size is computed from the distance now, so the
            // placement below can use it in the same call.
            if (!this.dimension.resolved && this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                this.resolveOrientation(orientation, distance);
            }

            DependencyNode dim = this.dimension;
            if (dim.resolved) {
                // When the size fills the space exactly, the anchors take the margin-adjusted
                // edges directly.
                if (dim.value == distance) {
                    this.startAnchor.setValue(startValue);
                    this.endAnchor.setValue(endValue);
                } else {
                    // Place the resolved size inside the available space using the bias.
                    ConstraintWidget widget = this.widget;
                    float bias = orientation == 0 ? widget.getHorizontalBias() : widget.getVerticalBias();
                    // Both anchors targeting the same node drops the margins and the widget's bias
                    // and centres on that node.
                    if (startNode == endNode) {
                        startValue = startNode.value;
                        endValue = endNode.value;
                        bias = 0.5F;
                    }

                    int gap = endValue - startValue - this.dimension.value;
                    // Example: startValue 10, endValue 280, size 100, bias 0.5 give gap 170, start
                    // (int)(10 + 0.5 + 85) = 95 and end 195.
                    this.startAnchor.setValue((int) ((float) startValue + 0.5F + (float) gap * bias));
                    this.endAnchor.setValue(this.startAnchor.value + this.dimension.value);
                }
            }
        }
    }

    public abstract boolean canBeSolved();

    public void updateSolverState(LayoutDependency dependency) {
    }

    /**
     * Start feeds both the given node and this run's own dimension, and stores scale as its delay
     * along with the scroll notifier; the given node and the notifier list start as a source.
     */
    public final void connectDimension(DependencyNode start, DependencyNode dimension, int scale, ScrollNotifier scroll) {
        start.targets.add(dimension);
        start.targets.add(this.dimension);
        start.delay = scale;
        start.scroll = scroll;
        dimension.sources.add(start);
        scroll.sources.add(start);
    }

    public final void resolveOrientation(int orientation, int size) {
        switch (this.resolutionState) {
            case 0:
                this.dimension.setValue(this.clampToConstraints(size, orientation));
                break;
            case 1:
                // Example: a scrollValue of 400 that clamping leaves at 400, with size 250, gives
                // 250.
                int resized = this.clampToConstraints(this.dimension.scrollValue, orientation);
                this.dimension.setValue(Math.min(resized, size));
                break;
            case 2:
                // Size from the parent's resolved dimension scaled by the widget's percent.
                ConstraintWidget parent = this.widget.getParent();
                if (parent != null) {
                    DependencyNode parentDimension = (orientation == 0 ? parent.horizontal : parent.vertical).dimension;
                    if (parentDimension.resolved) {
                        float percent = orientation == 0 ? this.widget.percentWidth : this.widget.percentHeight;
                        // Example: parent size 300 and percent 0.25 give (int)75.5 = 75 before
                        // clamping; an unresolved parent leaves the size unset.
                        int scaled = (int) (parentDimension.value * percent + 0.5F);
                        this.dimension.setValue(this.clampToConstraints(scaled, orientation));
                    }
                }
                break;
            case 3:
                // Size from the other orientation's resolved dimension and the dimension ratio.
                ConstraintWidget widget = this.widget;
                LayoutWidget horizontal = widget.horizontal;
                ConstraintWidget.DimensionBehaviour behaviour = horizontal.dimensionBehaviour;
                ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                // When both orientations are ratio-sized match constraints, neither can be derived
                // from the other, so it returns without setting a value.
                if (behaviour == matchConstraint && horizontal.resolutionState == 3) {
                    LayoutWidget vertical = widget.vertical;
                    if (vertical.dimensionBehaviour == matchConstraint && vertical.resolutionState == 3) {
                        return;
                    }
                }

                // The variable now names the other run: the vertical run for orientation 0,
                // otherwise the horizontal one.
                if (orientation == 0) {
                    horizontal = widget.vertical;
                }

                if (horizontal.dimension.resolved) {
                    float ratio = widget.getDimensionRatio();
                    DependencyNode otherDimension = horizontal.dimension;
                    // Height is other / ratio and width is ratio × other, each rounded; ratio 2
                    // with a resolved width of 300 gives a height of 150, and this result is not
                    // clamped.
                    size = orientation == 1 ? (int) (otherDimension.value / ratio + 0.5F) : (int) (ratio * (float) otherDimension.value + 0.5F);
                    this.dimension.setValue(size);
                }
                break;
            default:
                break;
        }

    }

    public enum Alignment {
        NONE,
        START,
        END,
        CENTER;
    }
}
