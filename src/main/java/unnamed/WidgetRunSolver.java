/*
 * Tries to fix a ConstraintWidgetContainer's wrap-content width or height by grouping its children
 * into WidgetRuns instead of a full solve. optimizeWidgetRuns gives up unless every child passes
 * isResolved and none is a Guideline, sorts children into helpers, wrap containers and
 * unconstrained widgets, then seeds runs through findOrCreateRun from those lists and from widgets
 * attached to the container's own anchors, horizontal pass first. Runs of children in a virtual
 * layout are then merged, and in each WRAP_CONTENT dimension the run with the largest wrap size
 * sets the container's size. It returns true only when at least one dimension was fixed that way.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;

import static androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.FIXED;
import static androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_PARENT;
import static androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;

public class WidgetRunSolver {
    // The first two arguments are the container's behaviours, the last two the child's
    public static boolean isResolved(DimensionBehaviour w, DimensionBehaviour h, DimensionBehaviour parentWidth, DimensionBehaviour parentHeight) {
        // An axis passes when the child's behaviour is FIXED or WRAP_CONTENT, or MATCH_PARENT
        // while the container's behaviour on that axis is not WRAP_CONTENT; any other value, such
        // as MATCH_CONSTRAINT, fails. One passing axis is enough: a FIXED-width child with a
        // MATCH_CONSTRAINT height counts as resolved.
        boolean solvedW = false;
        boolean solvedH = false;
        if (parentWidth == FIXED
                || parentWidth == WRAP_CONTENT
                || (parentWidth == MATCH_PARENT && w != WRAP_CONTENT)) {
            solvedW = true;
        }
        if (parentHeight == FIXED
                || parentHeight == WRAP_CONTENT
                || (parentHeight == MATCH_PARENT && h != WRAP_CONTENT)) {
            solvedH = true;
        }
        return solvedW || solvedH;
    }

    public static WidgetRun findRunById(ArrayList<WidgetRun> runs, int id) {
        // Linear scan returning the first run whose id equals id, or null when none does.
        int count = runs.size();
        for (int i = 0; i < count; i++) {
            WidgetRun run = runs.get(i);
            if (id == run.getId()) {
                return run;
            }
        }
        return null;
    }

    /**
     * Returns the run that widget belongs to for orientation, reusing the passed run, a run
     * already in runs with the widget's recorded id, or a new one, and after a successful init
     * spreads it through the widget's anchors.
     */
    public static WidgetRun findOrCreateRun(ConstraintWidget widget, int orientation, ArrayList<WidgetRun> runs, WidgetRun run) {
        // Orientation 0 reads horizontalRunId, any other value verticalRunId; -1 is treated as
        // unset.
        int runId = orientation == 0 ? widget.horizontalRunId : widget.verticalRunId;
        // A widget already recorded in the passed run returns it straight away, before init, so a
        // second visit with the same run does no work; an unset id falls through with run
        // unchanged.
        if (runId == -1 || (run != null && runId == run.getId())) {
            if (runId != -1) {
                return run;
            }
        } else {
            // The widget is recorded in another run: it is looked up by id, the passed run (if
            // any) calls absorb with it and leaves the list, and the found run is used from here
            // on. E.g. a widget with id 5 reached with run 7: run 7 absorbs run 5 and is removed,
            // and run 5 is returned.
            int count = runs.size();
            for (int i = 0; i < count; i++) {
                WidgetRun compareRun = runs.get(i);
                int compareRunId = compareRun.getId();
                if (compareRunId == runId) {
                    if (run != null) {
                        run.absorb(orientation, compareRun);
                        runs.remove(run);
                    }
                    run = compareRun;
                    break;
                }
            }
        }
        // With no run yet, a WidgetContainer may pick one by the id its findAnchorPosition
        // returns; otherwise a new run of this orientation is made.
        if (run == null) {
            if (widget instanceof WidgetContainer) {
                int runPosition = ((WidgetContainer) widget).findAnchorPosition(orientation);
                if (runPosition != -1) {
                    int count = runs.size();
                    for (int k = 0; k < count; k++) {
                        WidgetRun r = runs.get(k);
                        if (r.getId() == runPosition) {
                            run = r;
                            break;
                        }
                    }
                }
            }
            if (run == null) {
                run = new WidgetRun(orientation);
            }
            runs.add(run);
        }
        // Only a successful init records the run id on the widget and visits neighbours; a false
        // result returns the run as is.
        if (run.init(widget)) {
            if (widget instanceof HelperWidget) {
                HelperWidget helperWidget = (HelperWidget) widget;
                // A helper's own run is handed the opposite of the helper's orientation, not of
                // the one passed in.
                int helperOrientation = helperWidget.getOrientation() == 0 ? 1 : 0;
                helperWidget.getHelperRun().addDependentsToGroup(helperOrientation, runs, run);
            }
            // Horizontal runs spread through left and right anchors, vertical ones through top,
            // baseline and bottom, all sharing the same runs list. Recording the id before
            // visiting anchors means any later call that reaches this widget with this run returns
            // early.
            if (orientation == 0) {
                widget.horizontalRunId = run.getId();
                widget.leftAnchor.addDependentsToGroup(orientation, runs, run);
                widget.rightAnchor.addDependentsToGroup(orientation, runs, run);
            } else {
                widget.verticalRunId = run.getId();
                widget.topAnchor.addDependentsToGroup(orientation, runs, run);
                widget.baselineAnchor.addDependentsToGroup(orientation, runs, run);
                widget.bottomAnchor.addDependentsToGroup(orientation, runs, run);
            }
            widget.widgetRun.addDependentsToGroup(orientation, runs, run);
        }
        return run;
    }

    /**
     * Returns false, leaving the container's size and behaviours as they were, when any child
     * check fails or fewer than two runs form.
     */
    public static boolean optimizeWidgetRuns(ConstraintWidgetContainer container, MeasureSolver.Measurer measurer) {
        ArrayList<ConstraintWidget> children =  container.getChildren();
        int count = children.size();

        // First pass only checks: one child failing isResolved, or any Guideline, stops the whole
        // optimisation before any run is built.
        for (int i = 0; i < count; i++) {
            ConstraintWidget child =  children.get(i);
            boolean solved = isResolved(container.getHorizontalDimensionBehaviour(), container.getVerticalDimensionBehaviour(), child.getHorizontalDimensionBehaviour(), child.getVerticalDimensionBehaviour());
            if (!solved) {
                return false;
            }
            if (child instanceof Guideline) {
                return false;
            }
        }

        // Lists are created lazily; null means no child of that kind was seen.
        ArrayList< HelperWidget> horizontalHelpers = null;
        ArrayList< WidgetContainer> horizontalWraps = null;
        ArrayList< HelperWidget> verticalHelpers = null;
        ArrayList< WidgetContainer> verticalWraps = null;
        ArrayList< ConstraintWidget> unconstrainedHorizontal = null;
        ArrayList< ConstraintWidget> unconstrainedVertical = null;

        for (int i = 0; i < count; i++) {
            ConstraintWidget child = children.get(i);
            boolean solved = isResolved(container.getHorizontalDimensionBehaviour(), container.getVerticalDimensionBehaviour(), child.getHorizontalDimensionBehaviour(), child.getVerticalDimensionBehaviour());
            if (!solved) {
                ConstraintWidgetContainer.measure(0, child, measurer, container.measureState, MeasureSolver.MeasureState.CONSTRAINTS);
            }
            // Helpers are split by orientation 0 or 1; a helper with any other orientation goes
            // into neither list.
            if (child instanceof HelperWidget) {
                HelperWidget helperWidget = (HelperWidget) child;
                if (helperWidget.getOrientation() == 0) {
                    if (horizontalHelpers == null) {
                        horizontalHelpers = new ArrayList<>();
                    }
                    horizontalHelpers.add(helperWidget);
                }
                if (helperWidget.getOrientation() == 1) {
                    if (verticalHelpers == null) {
                        verticalHelpers = new ArrayList<>();
                    }
                    verticalHelpers.add(helperWidget);
                }
            }

            if (child instanceof WidgetContainer) {
                // A Barrier joins only the wrap list of its own orientation, while any other
                // WidgetContainer is placed in both.
                boolean isBarrier = child instanceof Barrier;
                if (isBarrier) {
                    Barrier barrier = (Barrier) child;
                    if (barrier.getOrientation() == 0) {
                        if (horizontalWraps == null) {
                            horizontalWraps = new ArrayList<>();
                        }
                        horizontalWraps.add(  barrier);
                    }
                    if (barrier.getOrientation() == 1) {
                        if (verticalWraps == null) {
                            verticalWraps = new ArrayList<>();
                        }
                        verticalWraps.add(  barrier);
                    }
                } else {
                    if (horizontalWraps == null) {
                        horizontalWraps = new ArrayList<>();
                    }
                    horizontalWraps.add(  (WidgetContainer) child);

                    if (verticalWraps == null) {
                        verticalWraps = new ArrayList<>();
                    }
                    verticalWraps.add(  (WidgetContainer) child);
                }
            }

            // A child with neither horizontal anchor connected gets its own horizontal run later,
            // helpers and barriers excluded; vertically, top, bottom and baseline must all be
            // unconnected.
            if ((child.leftAnchor.target == null && child.rightAnchor.target == null) && !(child instanceof HelperWidget) && !(child instanceof Barrier)) {
                if (unconstrainedHorizontal == null) {
                    unconstrainedHorizontal = new ArrayList<>();
                }
                unconstrainedHorizontal.add(  child);
            }
            if ((child.topAnchor.target == null && child.bottomAnchor.target == null && child.baselineAnchor.target == null)
                    && !(child instanceof HelperWidget)
                    && !(child instanceof Barrier)) {
                if (unconstrainedVertical == null) {
                    unconstrainedVertical = new ArrayList<>();
                }
                unconstrainedVertical.add(  child);
            }
        }
        // findOrCreateRun is called with a null run throughout, so a widget whose id was set by an
        // earlier step rejoins that run if it is still listed; the order below therefore decides
        // which runs are seeded first.
        ArrayList<WidgetRun> runs =  new ArrayList<>();
        // Helpers of orientation 1 seed horizontal (0) runs here, and those of orientation 0 seed
        // vertical runs further down.
        if (verticalHelpers != null) {
            Iterator iterator = verticalHelpers.iterator();
            while (iterator.hasNext()) {
                HelperWidget helper = (HelperWidget) iterator.next();
                findOrCreateRun(helper, 0, runs, null);
            }
        }
        if (horizontalWraps != null) {
            Iterator iterator = horizontalWraps.iterator();
            while (iterator.hasNext()) {
                WidgetContainer container2 = (WidgetContainer) iterator.next();
                WidgetRun run = findOrCreateRun(container2, 0, runs, null);
                // Each wrap's run goes to updateChildren and then clearGroup, in that order,
                // before the next wrap is handled.
                container2.updateChildren(runs, 0, run);
                run.clearGroup(runs);
            }
        }
        // Every widget anchored to the container's left, right or center gets a horizontal run;
        // CENTER is read again below for vertical runs.
        ConstraintAnchor left = container.getAnchor(ConstraintAnchor.Type.LEFT);
        if (left.getDependents()!= null) {
            Iterator iterator = left.getDependents().iterator();
            while (iterator.hasNext()) {
                ConstraintAnchor anchor = (ConstraintAnchor) iterator.next();
                findOrCreateRun(anchor.owner, 0, runs, null);
            }
        }
        ConstraintAnchor right = container.getAnchor(ConstraintAnchor.Type.RIGHT);
        if (right.getDependents() != null) {
            Iterator iterator = right.getDependents().iterator();
            while (iterator.hasNext()) {
                ConstraintAnchor anchor = (ConstraintAnchor) iterator.next();
                findOrCreateRun(anchor.owner, 0, runs, null);
            }
        }
        ConstraintAnchor centerX = container.getAnchor(ConstraintAnchor.Type.CENTER);
        if (centerX.getDependents() != null) {
            Iterator iterator = centerX.getDependents().iterator();
            while (iterator.hasNext()) {
                ConstraintAnchor anchor = (ConstraintAnchor) iterator.next();
                findOrCreateRun(anchor.owner, 0, runs, null);
            }
        }
        if (unconstrainedHorizontal != null) {
            Iterator iterator = unconstrainedHorizontal.iterator();
            while (iterator.hasNext()) {
                ConstraintWidget widget = (ConstraintWidget) iterator.next();
                findOrCreateRun(widget, 0, runs, null);
            }
        }
        if (horizontalHelpers != null) {
            Iterator iterator = horizontalHelpers.iterator();
            while (iterator.hasNext()) {
                HelperWidget helper = (HelperWidget) iterator.next();
                findOrCreateRun(helper, 1, runs, null);
            }
        }
        if (verticalWraps != null) {
            Iterator iterator = verticalWraps.iterator();
            while (iterator.hasNext()) {
                WidgetContainer wrap = (WidgetContainer) iterator.next();
                WidgetRun run = findOrCreateRun(wrap, 1, runs, null);
                wrap.updateChildren(runs, 1, run);
                run.clearGroup(runs);
            }
        }
        ConstraintAnchor top = container.getAnchor(ConstraintAnchor.Type.TOP);
        if (top.getDependents() != null) {
            Iterator iterator = top.getDependents().iterator();
            while (iterator.hasNext()) {
                ConstraintAnchor anchor = (ConstraintAnchor) iterator.next();
                findOrCreateRun(anchor.owner, 1, runs, null);
            }
        }
        ConstraintAnchor baseline = container.getAnchor(ConstraintAnchor.Type.BASELINE);
        if (baseline.getDependents() != null) {
            Iterator iterator = baseline.getDependents().iterator();
            while (iterator.hasNext()) {
                ConstraintAnchor anchor = (ConstraintAnchor) iterator.next();
                findOrCreateRun(anchor.owner, 1, runs, null);
            }
        }
        ConstraintAnchor bottom = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
        if (bottom.getDependents() != null) {
            Iterator iterator = bottom.getDependents().iterator();
            while (iterator.hasNext()) {
                ConstraintAnchor anchor = (ConstraintAnchor) iterator.next();
                findOrCreateRun(anchor.owner, 1, runs, null);
            }
        }
        ConstraintAnchor centerY = container.getAnchor(ConstraintAnchor.Type.CENTER);
        if (centerY.getDependents() != null) {
            Iterator iterator = centerY.getDependents().iterator();
            while (iterator.hasNext()) {
                ConstraintAnchor anchor = (ConstraintAnchor) iterator.next();
                findOrCreateRun(anchor.owner, 1, runs, null);
            }
        }
        if (unconstrainedVertical != null) {
            Iterator iterator = unconstrainedVertical.iterator();
            while (iterator.hasNext()) {
                ConstraintWidget widget = (ConstraintWidget) iterator.next();
                findOrCreateRun(widget, 1, runs, null);
            }
        }
        // For a child inside a virtual layout with both runs present, the horizontal run absorbs
        // the vertical one, the vertical run is set to group 2, and the horizontal run is removed
        // from the list.
        for (int i = 0; i < count; i++) {
            ConstraintWidget child = children.get(i);
            if (child.isInVirtualLayout()) {
                WidgetRun horizontalRun = findRunById(runs, child.horizontalRunId);
                WidgetRun verticalRun = findRunById(runs, child.verticalRunId);
                if (horizontalRun != null && verticalRun != null) {
                    horizontalRun.absorb(0, verticalRun);
                    verticalRun.setGroup(2);
                    runs.remove(  horizontalRun);
                }
            }
        }
        // Zero or one run returns false before any wrap size is computed; the run ids set on
        // children above remain.
        if (runs.size() <= 1) {
            return false;
        }
        WidgetRun horizontalWrapRun =  null;
        // Only runs whose orientation is not 1 are measured for width; each is reset to unresolved
        // first and only the winner is set resolved again.
        if (container.getHorizontalDimensionBehaviour() == WRAP_CONTENT) {
            int maxSize = 0;
            Iterator<WidgetRun> it = runs.iterator();
            while (it.hasNext()) {
                WidgetRun run = it.next();
                if (run.getOrientation() != 1) {
                    run.setResolved(false);
                    int size = run.computeWrapSize(container.getMaxDimension(), 0);
                    // Strictly greater keeps the first of equal sizes and ignores sizes of 0 or
                    // below: sizes 120, 300, 300 pick the second run and width 300, while all
                    // zeros leave horizontalWrapRun null and the behaviour WRAP_CONTENT.
                    if (size > maxSize) {
                        horizontalWrapRun = run;
                        maxSize = size;
                    }
                }
            }
            if (horizontalWrapRun != null) {
                 // Switching to FIXED means a later call skips this width block.
                 container.setHorizontalDimensionBehaviour(FIXED);
                container.setWidth(maxSize);
                horizontalWrapRun.setResolved(true);
            }
        }
        WidgetRun verticalWrapRun =  null;
        // The height pass mirrors the width pass, using runs whose orientation is not 0 and
        // orientation 1 for the wrap size.
        if (container.getVerticalDimensionBehaviour() == WRAP_CONTENT) {
            int maxSize = 0;
            Iterator<WidgetRun> it = runs.iterator();
            while (it.hasNext()) {
                WidgetRun run = it.next();
                if (run.getOrientation() != 0) {
                    run.setResolved(false);
                    int size = run.computeWrapSize(container.getMaxDimension(), 1);
                    if (size > maxSize) {
                        verticalWrapRun = run;
                        maxSize = size;
                    }
                }
            }
            if (verticalWrapRun != null) {
                container.setVerticalDimensionBehaviour(FIXED);
                container.setHeight(maxSize);
                verticalWrapRun.setResolved(true);
            }
        }
        return horizontalWrapRun != null || verticalWrapRun != null;
    }
}
