/*
 * Measures a run of layout widgets along one orientation by walking the graph of anchor nodes.
 * maxDelay and minDelay recurse from a node through the m22 entries in its const__2 list that
 * belong to other widgets, adding each one's goto__2 and keeping the largest or smallest total.
 * computeOffset uses both searches from startWidget's anchors to size the run. It splits the slack
 * by the widget's bias when both anchors reach the path's ends, and uses a one-sided size
 * otherwise. Instance ids come from a static counter shared by all instances.
 */
package unnamed;

import java.util.ArrayList;

public class PathTiming {
    public static int count = 0;
    public int orientation;
    public boolean visited = false;
    public int index = 0;
    public int instanceId;
    public LayoutWidget startWidget = null;
    public LayoutWidget endWidget = null;
    public ArrayList<LayoutWidget> widgets = new ArrayList<>();

    public PathTiming(LayoutWidget widget, int orientation) {
        // Ids are handed out in construction order, starting at 0.
        int i = count;
        this.instanceId = i;
        count = i + 1;
        // Start and end both begin as the given widget; the widget is not added to the widgets
        // list.
        this.startWidget = widget;
        this.endWidget = widget;
        this.orientation = orientation;
    }

    /**
     * Returns the largest accumulated offset reachable from node, starting from delay. A node
     * whose widget is a uv3 ends the walk and returns delay unchanged.
     */
    public final long maxDelay(m22 node, long delay) {
        LayoutWidget layoutWidget = node.case__3;
        if (layoutWidget instanceof uv3) {
            return delay;
        }
        int length = node.const__2.size();
        long runningMax = delay;
        for (int i = 0; i < length; i++) {
            e22 n = node.const__2.get(i);
            if (n instanceof m22) {
                m22 depNode = (m22) n;
                // Edges back into the same widget are skipped; the widget's own span is handled
                // once below.
                if (depNode.case__3 != layoutWidget) {
                    runningMax = Math.max(runningMax, maxDelay(depNode, depNode.goto__2 + delay));
                }
            }
        }
        // From a start anchor the walk also continues past the widget to its end anchor, adding
        // the widget's resolved size w. The result is then also compared with delay + w minus the
        // end anchor's goto__2.
        if (node == layoutWidget.startAnchor) {
            long w = layoutWidget.getResolvedValue();
            return Math.max(Math.max(runningMax, maxDelay(layoutWidget.endAnchor, delay + w)), (delay + w) - layoutWidget.endAnchor.goto__2);
        }
        return runningMax;
    }

    /**
     * Mirror of maxDelay: it keeps the smallest offset and, from an end anchor, steps back to the
     * start anchor by subtracting w.
     */
    public final long minDelay(m22 node, long delay) {
        LayoutWidget layoutWidget = node.case__3;
        if (layoutWidget instanceof uv3) {
            return delay;
        }
        int length = node.const__2.size();
        long runningMin = delay;
        for (int i = 0; i < length; i++) {
            e22 n = node.const__2.get(i);
            if (n instanceof m22) {
                m22 depNode = (m22) n;
                if (depNode.case__3 != layoutWidget) {
                    runningMin = Math.min(runningMin, minDelay(depNode, depNode.goto__2 + delay));
                }
            }
        }
        if (node == layoutWidget.endAnchor) {
            long w = layoutWidget.getResolvedValue();
            return Math.min(Math.min(runningMin, minDelay(layoutWidget.startAnchor, delay - w)), (delay - w) - layoutWidget.startAnchor.goto__2);
        }
        return runningMin;
    }

    /**
     * Appends the widget and makes it the new end of the run.
     */
    public void addNode(LayoutWidget widget) {
        this.widgets.add(widget);
        this.endWidget = widget;
    }

    // Size of the path in the given direction, distributing the gaps by the widget's bias.
    public long computeOffset(PathContext pathContext, int direction) {
        long distance = 0;
        LayoutWidget layoutWidget = this.startWidget;
        // A HelperRun matches when its orientation equals direction. Otherwise direction 0 needs a
        // GuidelineRun and any other direction needs a VerticalRun. A mismatch gives 0.
        boolean match = layoutWidget instanceof HelperRun ? (((HelperRun) layoutWidget).orientation == direction) : direction == 0 ? layoutWidget instanceof GuidelineRun : layoutWidget instanceof VerticalRun;
        if (!match) {
            return 0L;
        }
        // Direction 0 uses the anchors of pathContext.start, and any other direction uses those of
        // pathContext.end.
        m22 pathStartNode = direction == 0 ? pathContext.start.startAnchor : pathContext.end.startAnchor;
        m22 pathEndNode = direction == 0 ? pathContext.start.endAnchor : pathContext.end.endAnchor;
        boolean startInPath = layoutWidget.startAnchor.final__2.contains(pathStartNode);
        boolean endInPath = this.startWidget.endAnchor.final__2.contains(pathEndNode);
        long w = this.startWidget.getResolvedValue();
        if (startInPath && endInPath) {
            long runStart = maxDelay(this.startWidget.startAnchor, 0L);
            long runEnd = minDelay(this.startWidget.endAnchor, 0L);
            // The slack on the start side is runStart - w, plus the end anchor's goto__2 when that
            // slack is at least its negation. For example, runStart 100, w 40 and goto__2 10 give
            // 60, and since 60 >= -10 the result is 70.
            long startSideDistance = (runStart - w) + ((runStart - w) >= ((long) (-this.startWidget.endAnchor.goto__2)) ? this.startWidget.endAnchor.goto__2 : 0L);
            long endSide = ((-runEnd) - w) - this.startWidget.startAnchor.goto__2;
            // The start anchor's goto__2 is taken off a second time only when endSide is at least
            // that value.
            long longEndSideDistance = endSide - (endSide >= ((long) this.startWidget.startAnchor.goto__2) ? this.startWidget.startAnchor.goto__2 : 0L);
            float biasStart = this.startWidget.widget.getBias(direction);
            // With a bias of 0 the distance stays 0, so no slack is spread and the result is just
            // the goto__2 terms plus w.
            if (biasStart > 0.0f) {
                // Each side's slack is scaled up by its share of the bias. For example, end side
                // 30, start side 20 and bias 0.5 give 30 / 0.5 + 20 / 0.5 = 100.
                distance = (long) ((longEndSideDistance / biasStart) + (startSideDistance / (1.0f - biasStart)));
            }
            long runSize = distance;
            // The slack is split by bias, and each part is rounded by adding 0.5 before
            // truncating; with 100 and bias 0.5 each side gets 50.
            long startSizeDistance = (long) ((runSize * biasStart) + 0.5f);
            long endSizeDistance = (long) ((runSize * (1.0f - biasStart)) + 0.5f);
            return this.startWidget.startAnchor.goto__2 + (startSizeDistance + w + endSizeDistance) - this.startWidget.endAnchor.goto__2;
        }
        // If neither anchor reaches the path, the result is start goto__2 + w - end goto__2. If
        // only the end does, it is the larger of -minDelay from the end anchor and w - end
        // goto__2. If only the start does, it is the larger of maxDelay from the start anchor and
        // start goto__2 + w.
        return !startInPath ? !endInPath ? this.startWidget.startAnchor.goto__2 + this.startWidget.getResolvedValue() - this.startWidget.endAnchor.goto__2 : Math.max(-minDelay(this.startWidget.endAnchor, this.startWidget.endAnchor.goto__2), (-this.startWidget.endAnchor.goto__2) + w) : Math.max(maxDelay(this.startWidget.startAnchor, this.startWidget.startAnchor.goto__2), this.startWidget.startAnchor.goto__2 + w);
    }
}
