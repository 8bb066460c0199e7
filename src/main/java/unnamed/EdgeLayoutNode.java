/*
 * Places a single guideline edge in the dependency graph of a constraint layout. The constructor
 * resets the widget's horizontal and vertical runs; applyToWidget then makes startAnchor depend on
 * one edge of the parent's run and feeds both of the widget's own edges from it. Once the solver
 * resolves startAnchor, update copies its value into the widget's horizontal or vertical position,
 * depending on orientation.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.LinearSystem;

public class EdgeLayoutNode extends LayoutWidget {
    public EdgeLayoutNode(ConstraintWidget widget) {
        super(widget);
        widget.horizontal.reset();
        widget.vertical.reset();
        resolvedOffset = ((GuidelineWidget)widget).getOrientation();
    }

    @Override
    public void applyToWidget() {
        GuidelineWidget guideline = (GuidelineWidget) widget;
        int offset = guideline.getBegin();
        int negativeOffset = guideline.getEnd();
        guideline.getPercent();
        // Orientation 1 ties the anchor to the parent's horizontal run; any other value uses the
        // vertical one. In both branches begin takes priority over end, and -1 means that value is
        // unset.
        if (guideline.getOrientation() == 1) {
            if (offset != -1) {
                startAnchor.dependencies.add(widget.parent.horizontal.start);
                widget.parent.horizontal.start.dependents.add(startAnchor);
                startAnchor.offset = offset;
            } else if (negativeOffset != -1) {
                startAnchor.dependencies.add(widget.parent.horizontal.end);
                widget.parent.horizontal.end.dependents.add(startAnchor);
                startAnchor.offset = -negativeOffset;
            } else {
                // With neither begin nor end set, the anchor is marked aligned to the parent and
                // waits on the parent's end edge; addToSolver later sets its value from the
                // percent.
                startAnchor.alignedToParent = true;
                startAnchor.dependencies.add(widget.parent.horizontal.end);
                widget.parent.horizontal.end.dependents.add(startAnchor);
            }
            connect(widget.horizontal.start);
            connect(widget.horizontal.end);
        } else {
            if (offset != -1) {
                startAnchor.dependencies.add(widget.parent.vertical.start);
                widget.parent.vertical.start.dependents.add(startAnchor);
                startAnchor.offset = offset;
            } else if (negativeOffset != -1) {
                startAnchor.dependencies.add(widget.parent.vertical.end);
                widget.parent.vertical.end.dependents.add(startAnchor);
                startAnchor.offset = -negativeOffset;
            } else {
                startAnchor.alignedToParent = true;
                startAnchor.dependencies.add(widget.parent.vertical.end);
                widget.parent.vertical.end.dependents.add(startAnchor);
            }
            connect(widget.vertical.start);
            connect(widget.vertical.end);
        }
    }

    public final void connect(DependencyNode edge) {
        // The link goes both ways, so startAnchor lists edge as a dependent and edge lists
        // startAnchor among its inputs.
        startAnchor.dependents.add(edge);
        edge.dependencies.add(startAnchor);
    }

    @Override
    public void update() {
        int orientation = ((GuidelineWidget)widget).getOrientation();
        if (orientation == 1) {
            widget.setHorizontalPosition(startAnchor.value);
        } else {
            widget.setVerticalPosition(startAnchor.value);
        }
    }

    @Override
    public void updateResolution() {
        startAnchor.update();
    }

    @Override
    public boolean canBeSolved() {
        return false;
    }

    @Override
    public void addToSolver(LinearSystem system) {
        // Recomputes only an anchor that is already resolved and not fixed; any other state leaves
        // it alone.
        if (!startAnchor.resolved || startAnchor.fixed) {
            return;
        }

        DependencyNode node = startAnchor.dependencies.get(0);
        GuidelineWidget guideline = (GuidelineWidget)widget;
        // Rounds half up from the first dependency's value times the percent: 301 * 0.5 = 150.5,
        // plus 0.5 gives 151.0, which truncates to 151.
        int resolvedValue = (int) (0.5f + node.value * guideline.getPercent());
        startAnchor.resolve(resolvedValue);
    }
}
