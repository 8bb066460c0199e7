/*
 * Wraps one constraint run for layout dependency analysis and estimates the space that run needs
 * along one orientation. computeDelay first checks that the run matches the orientation. It then
 * tests whether the run's start and end depend on the container run's anchors and combines offsets
 * from longestPath and shortestPath, which recurse over anchor targets. Ids come from a static
 * counter shared by all instances. addChild both records a child run and makes it current.
 */
package unnamed;

import java.util.ArrayList;

public class TimingNode {
    public static int nodeCount = 0;
    public int id;

    public int nextEntryOffset = 0;
    public boolean visited = false;
    public ConstraintRun node = null;
    public ConstraintRun current = null;
    public ArrayList<ConstraintRun> children = new ArrayList<ConstraintRun>();

    public int index;

    public TimingNode(ConstraintRun node, int index) {
        // Post-increment, so the first node created gets id 0.
        this.id = TimingNode.nodeCount++;
        this.node = node;
        this.current = node;
        this.index = index;
    }

    // Largest offset reachable from the anchor through its dependent anchors.
    public final long longestPath(Anchor anchor, long l) {
        // Recursion stops at FlowAnalyzer runs. It follows targets on other runs, adding each
        // one's offset, and at a run's start it jumps to the end, adding the run length. For
        // example, a start with l=0, no targets, length 50 and end offset 10 gives max(0, 50, 40)
        // = 50.
        ConstraintRun run = anchor.run;
        if (run instanceof FlowAnalyzer) {
            return l;
        }
        int size = anchor.targets.size();
        long m = l;
        for (int i = 0; i < size; i++) {
            Chainable target = (Chainable)anchor.targets.get(i);
            if (target instanceof Anchor) {
                Anchor a = (Anchor)target;
                if (a.run != run) {
                    m = Math.max(m, longestPath(a, a.offset + l));
                }
            }
        }
        if (anchor == run.start) {
            m = Math.max(m, longestPath(run.end, l + run.length()));
            m = Math.max(m, (l + run.length()) - run.end.offset);
        }
        return m;
    }

    // Smallest offset reachable from the anchor through its dependent anchors.
    public final long shortestPath(Anchor anchor, long l) {
        // Mirror of longestPath: from a run's end it steps to its start, subtracting the run
        // length and start offset, and keeps the minimum.
        ConstraintRun run = anchor.run;
        if (run instanceof FlowAnalyzer) {
            return l;
        }
        int size = anchor.targets.size();
        long m = l;
        for (int i = 0; i < size; i++) {
            Chainable target = (Chainable)anchor.targets.get(i);
            if (target instanceof Anchor) {
                Anchor a = (Anchor)target;
                if (a.run != run) {
                    m = Math.min(m, shortestPath(a, a.offset + l));
                }
            }
        }
        if (anchor == run.end) {
            m = Math.min(m, shortestPath(run.start, l - run.length()));
            m = Math.min(m, (l - run.length()) - run.start.offset);
        }
        return m;
    }

    public long computeDelay(yy1 container, int orientation) {
        // Returns 0 unless the run belongs to the requested orientation: a FixedRun must match
        // orientation, and otherwise 0 requires a HorizontalRun and any other value a VerticalRun.
        if (this.node instanceof FixedRun) {
            FixedRun run = (FixedRun)this.node;
            if (run.orientation != orientation) {
                return 0;
            }
        }
        else if (orientation == 0) {
            if (!(this.node instanceof HorizontalRun)) {
                return 0;
            }
        }
        else if (!(this.node instanceof VerticalRun)) {
            return 0;
        }

        ConstraintRun thisRun;
        // Orientation 0 measures against the container's else__3 run, and anything else against
        // goto__3.
        if (orientation == 0) {
            thisRun = container.else__3;
        }
        else {
            thisRun = container.goto__3;
        }
        Anchor thisStart = thisRun.start;
        Anchor thisEnd = thisRun.end;

        boolean startDependent = this.node.start.dependents.contains(thisStart);
        boolean endDependent = this.node.end.dependents.contains(thisEnd);
        long length = this.node.length();
        // When both ends are tied to the container, the slack on each side is spread by bias. With
        // bias 0, variableLength stays 0 and both rounded terms are 0, so the result is
        // start.offset + length - end.offset.
        if (startDependent && endDependent) {
            long startMaxPath = longestPath(this.node.start, 0);
            long endMaxPath = shortestPath(this.node.end, 0);

            startMaxPath -= length;
            if (startMaxPath >= -this.node.end.offset) {
                startMaxPath += this.node.end.offset;
            }
            endMaxPath = -endMaxPath;
            endMaxPath -= length;
            endMaxPath -= this.node.start.offset;
            if (endMaxPath >= this.node.start.offset) {
                endMaxPath -= this.node.start.offset;
            }

            float bias = this.node.bias.getBias(orientation);
            float variableLength = 0f;
            if (bias > 0) {
                variableLength = (long) (endMaxPath / bias + startMaxPath / (1 - bias));
            }
            return (this.node.start.offset + (long) (variableLength * bias + 0.5f) + length + (long) (variableLength * (1 - bias) + 0.5f) - this.node.end.offset);
        } else if (startDependent) {
            long startMaxPath = longestPath(this.node.start, this.node.start.offset);
            return Math.max(startMaxPath, this.node.start.offset + length);
        } else if (endDependent) {
            long endMaxPath = shortestPath(this.node.end, this.node.end.offset);
            endMaxPath = -endMaxPath;
            return Math.max(endMaxPath, -this.node.end.offset + length);
        }
        // With neither end tied, this is the run's own extent. For example, start offset 8, length
        // 100 and end offset -8 give 116.
        return this.node.start.offset + this.node.length() - this.node.end.offset;
    }

    public void addChild(ConstraintRun node) {
        children.add(node);
        // The constructor sets current to the wrapped node, and each added child then replaces it,
        // so current is always the most recently added run.
        this.current = node;
    }
}
