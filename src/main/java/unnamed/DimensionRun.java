/*
 * Places a guideline widget in the dependency-run layout solver. apply wires this run's start
 * anchor to the parent's start or end anchor along the guideline's orientation. It uses a fixed
 * margin, a negated margin, or, with neither offset set, a percentage of the parent end. chain
 * resolves that percentage case, and applyToWidget writes the resolved value back.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class DimensionRun extends ConstraintRun {

    /**
     * Refreshes both of the widget's runs before reading orientation; the widget must be a
     * Guideline or the cast fails.
     */
    public DimensionRun(ConstraintWidget widget) {
        super(widget);
        widget.horizontalRun.update();
        widget.verticalRun.update();
        this.orientation = ((Guideline) widget).getOrientation();
    }


    @Override public void apply() {
        Guideline guideline = (Guideline) mWidget;
        int guidelineBegin = guideline.getGuideBegin();
        int guidelineEnd = guideline.getGuideEnd();

        float guidelinePercent = guideline.getGuidePercent();
        // Orientation 1 takes anchors from horizontal runs, otherwise vertical; -1 marks an unset
        // begin or end, and begin wins when both are set.
        if (guideline.getOrientation() == 1) {
            if (guidelineBegin != -1) {
                start.targets.add(mWidget.parent.horizontalRun.start);
                mWidget.parent.horizontalRun.start.dependents.add(start);
                start.margin = guidelineBegin;
            } else if (guidelineEnd != -1) {
                start.targets.add(mWidget.parent.horizontalRun.end);
                mWidget.parent.horizontalRun.end.dependents.add(start);
                start.margin = -guidelineEnd;
            } else {
                // With no fixed offset, the start still targets the parent end, whose value chain
                // scales by the percent.
                start.delegateToWidgetRun = true;
                start.targets.add(mWidget.parent.horizontalRun.end);
                mWidget.parent.horizontalRun.end.dependents.add(start);
            }
            addDependency(mWidget.horizontalRun.start);
            addDependency(mWidget.horizontalRun.end);
        } else {
            if (guidelineBegin != -1) {
                start.targets.add(mWidget.parent.verticalRun.start);
                mWidget.parent.verticalRun.start.dependents.add(start);
                start.margin = guidelineBegin;
            } else if (guidelineEnd != -1) {
                start.targets.add(mWidget.parent.verticalRun.end);
                mWidget.parent.verticalRun.end.dependents.add(start);
                start.margin = -guidelineEnd;
            } else {
                start.delegateToWidgetRun = true;
                start.targets.add(mWidget.parent.verticalRun.end);
                mWidget.parent.verticalRun.end.dependents.add(start);
            }
            addDependency(mWidget.verticalRun.start);
            addDependency(mWidget.verticalRun.end);
        }
    }

    @Override public void update() {
        start.ready();
    }

    /**
     * Links both ways: node becomes a dependent of start and start a target of node.
     */
    public final void addDependency(RunAnchor node) {
        start.dependents.add(node);
        node.targets.add(start);
    }

    @Override public boolean isResolvable() {
        return false;
    }

    @Override public void applyToWidget() {
        if (((Guideline) mWidget).getOrientation() == 1) {
            mWidget.setHorizontalDimension(start.value);
        } else {
            mWidget.setVerticalDimension(start.value);
        }
    }

    @Override
    public void chain(RunDependency chainRun) {
        // targets.get(0) is the single parent anchor added in apply; nothing happens until start
        // is ready and still unresolved.
        if (start.readyToSolve && !start.resolved) {
            RunAnchor anchor = start.targets.get(0);
            // Rounds half up: a parent end of 401 with percent 0.5 gives 200.5 + 0.5 = 201.
            int value = (int) (0.5f + anchor.value * ((Guideline) mWidget).getGuidePercent());
            start.resolve(value);
        }
    }
}
