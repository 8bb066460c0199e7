/*
 * Lazily walks a graph of nodes from a root, yielding each node either before or after its
 * children. A stack of per-node steps holds the walk state: computeNext calls nextNode, which
 * advances the top step, pushes a new step for each branch child within maxDepth, and pops steps
 * that are used up. The steps call the optional filter, onVisit, onExit and onError callbacks as
 * they start, yield and leave nodes. The kind of root decides how the walk starts: a branch gets
 * an ordered step, a leaf gets a one-shot step, and anything else ends the walk before any node is
 * yielded.
 */
package unnamed;

import core.kit.kotlin.util.walk.AccessFailedException;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class TreeWalker<Node> extends AbstractWalker<Node> {
    public final Graph<Node> graph;
    public final Node root;
    public final WalkOrder order;
    public final Function1<Node, Boolean> filter;
    public final Function1<Node, Unit> onExit;
    public final Function2<Node, Exception, Unit> onError;
    /**
     * Limit on stack size, root step included, below which a branch child is expanded instead of
     * being returned as it is.
     */
    public final int maxDepth;
    public final StepStack<WalkStep<Node>> stack;
    /**
     * Set after construction; it is called with (parent, child) for each yielded child and with
     * (null, root) for a branch root.
     */
    public Function2<? super Node, ? super Node, Unit> onVisit;

    public TreeWalker(
            Graph<Node> graph,
            Node root,
            WalkOrder order,
            Function1<? super Node, Boolean> filter,
            Function1<? super Node, Unit> onExit,
            Function2<? super Node, ? super Exception, Unit> onError,
            int maxDepth
    ) {
        super();
        graph.getClass();
        order.getClass();
        this.graph = graph;
        this.root = root;
        this.order = order;
        // The callbacks may be null; every use checks for null before invoking.
        this.filter = (Function1<Node, Boolean>) filter;
        this.onExit = (Function1<Node, Unit>) onExit;
        this.onError = (Function2<Node, Exception, Unit>) onError;
        this.maxDepth = maxDepth;
        this.stack = new StepStack<WalkStep<Node>>();
        // A branch root is walked in the chosen order, and a leaf root is yielded once by a
        // SingleStep, which calls no callbacks.
        if (graph.isBranch(root)) {
            this.stack.add(this.createStep(null, root));
        } else if (graph.isLeaf(root)) {
            this.stack.add(new SingleStep(null, root));
        } else {
            // A root that is neither branch nor leaf leaves the stack empty and ends the walk at
            // once.
            this.done();
        }
    }

    public final Function2<Node, Exception, Unit> getOnError() {
        return this.onError;
    }

    public final Function1<Node, Unit> getOnExit() {
        return this.onExit;
    }

    /**
     * Builds the step class that matches the walk order; the parent is recorded so the step can
     * tell whether it is the root.
     */
    public final WalkStep<Node> createStep(Node parent, Node node) {
        WalkOrder order = this.order;
        WalkStep<Node> walkStep;
        switch (order) {
            case TOP_DOWN: {
                walkStep = new TopDownStep(parent, node);
                break;
            }
            case BOTTOM_UP: {
                walkStep = new BottomUpStep(parent, node);
                break;
            }
            default: {
                WhenBranchesKt.throwNoWhenBranchMatched();
                walkStep = null;
            }
        }
        return walkStep;
    }

    public final Graph<Node> getGraph() {
        return this.graph;
    }

    public final void setOnVisit(Function2<? super Node, ? super Node, Unit> onVisit) {
        this.onVisit = onVisit;
    }

    /**
     * Because null from nextNode means the stack is empty, a null node can never be yielded as a
     * value.
     */
    @Override
    public void computeNext() {
        Node next = this.nextNode();
        if (next == null) {
            this.done();
            return;
        }
        this.setNext(next);
    }

    public final Function2<Node, Node, Unit> getOnVisit() {
        return (Function2<Node, Node, Unit>) this.onVisit;
    }

    public final Function1<Node, Boolean> getFilter() {
        return this.filter;
    }

    // Advances the deepest step; a branch below the depth limit gets its own step and is walked on the next pass.
    public final Node nextNode() {
        WalkStep<Node> walkStep;
        // The loop ends with null only after every step has been popped.
        while ((walkStep = this.stack.lastOrNull()) != null) {
            Node node = walkStep.advance();
            if (node == null) {
                // A finished step is dropped and the loop resumes with its parent step, which
                // carries on from its next child.
                this.stack.removeLast();
                continue;
            }
            // A step yielding its own node is returned, not expanded, or it would push a step for
            // itself forever. For example, with maxDepth 2 the root step makes size 1, so a branch
            // child is pushed (size 2), and its branch children are then returned without
            // expansion.
            if (node == walkStep.getNode() || !this.graph.isBranch(node) || this.stack.size() >= this.maxDepth) {
                return node;
            }
            // The pushed step is advanced on the next pass, so the branch itself comes out of its
            // own step.
            this.stack.add(this.createStep(walkStep.getNode(), node));
        }
        return null;
    }

    /**
     * Yields its node first and then each child. For a node A with children [B, C]: call 1 returns
     * A, call 2 lists children and returns B, call 3 returns C, and call 4 runs onExit(A) and
     * returns null.
     */
    public final class TopDownStep
    extends WalkStep<Node> {
        public boolean started;
        public Node[] children;
        public int childIndex;

        public TopDownStep(Node parent, Node node) {
            super(parent, node);
        }

        @Override
        public Node advance() {
            // A node rejected by the filter yields nothing and is popped, so its whole subtree is
            // skipped and onExit is not called.
            if (!this.started) {
                Function1<Node, Boolean> filter = TreeWalker.this.getFilter();
                if (filter != null && !filter.invoke(this.getNode())) {
                    return null;
                }
                this.started = true;
                // Only the root needs onVisit here, since every other node was reported by its
                // parent step when it was yielded as a child.
                if (this.getParent() == null) {
                    Function2<Node, Node, Unit> onVisit = TreeWalker.this.getOnVisit();
                    if (onVisit != null) {
                        onVisit.invoke(null, this.getNode());
                    }
                }
                return this.getNode();
            }
            Node[] children = this.children;
            int count = children != null ? children.length : 0;
            // All listed children have been yielded, so the node is left.
            if (children != null && this.childIndex >= count) {
                Function1<Node, Unit> onExit = TreeWalker.this.getOnExit();
                if (onExit != null) {
                    onExit.invoke(this.getNode());
                }
                return null;
            }
            // Children are listed lazily on the second call, after the node itself has been
            // yielded.
            if (children == null) {
                try {
                    // A null listing and a thrown exception are both passed to onError; children
                    // then stay null and the node is exited below.
                    if ((this.children = TreeWalker.this.getGraph().listChildren(this.getNode())) == null) {
                        AccessFailedException exception = new AccessFailedException(Objects.requireNonNull(this.getNode()), "Cannot list nodes in a root");
                        Function2<Node, Exception, Unit> onError = TreeWalker.this.getOnError();
                        if (onError != null) {
                            onError.invoke(this.getNode(), exception);
                        }
                    }
                }
                catch (Exception exception) {
                    Function2<Node, Exception, Unit> onError = TreeWalker.this.getOnError();
                    if (onError != null) {
                        onError.invoke(this.getNode(), exception);
                    }
                }
                children = this.children;
                // Failed, null or empty listings all end the step here, with onExit still called.
                if ((children != null ? children.length : 0) <= 0) {
                    Function1<Node, Unit> onExit = TreeWalker.this.getOnExit();
                    if (onExit != null) {
                        onExit.invoke(this.getNode());
                    }
                    return null;
                }
            }
            // Cannot be reached after the branch above, which either fills children or returns.
            if (children == null) {
                StateErrors.fail("Required value was null.");
                return null;
            }
            // The index is advanced after the read, so each child is yielded exactly once, in
            // listing order.
            Node child = children[this.childIndex++];
            Function2<Node, Node, Unit> onVisit = TreeWalker.this.getOnVisit();
            if (onVisit != null) {
                onVisit.invoke(this.getNode(), child);
            }
            return child;
        }
    }

    /**
     * Yields each child first and then its node. For A with children [B, C]: call 1 lists children
     * and returns B, call 2 returns C, call 3 returns A, and call 4 runs onExit(A) and returns
     * null.
     */
    public final class BottomUpStep
    extends WalkStep<Node> {
        public boolean started;
        public Node[] children;
        public int childIndex;
        /**
         * Marks a failed listing, so that with children still null the listing is not tried again
         * on later calls.
         */
        public boolean failed;

        public BottomUpStep(Node parent, Node node) {
            super(parent, node);
        }

        @Override
        public Node advance() {
            // Children are listed on the first call, before anything is yielded; a filter
            // rejection returns null, so the node and its subtree are skipped.
            if (!this.failed && this.children == null) {
                Function1<Node, Boolean> filter = TreeWalker.this.getFilter();
                if (filter != null && !filter.invoke(this.getNode())) {
                    return null;
                }
                try {
                    // After a failed listing the step goes straight to yielding the node itself
                    // and then exits.
                    if ((this.children = TreeWalker.this.getGraph().listChildren(this.getNode())) == null) {
                        AccessFailedException exception = new AccessFailedException(Objects.requireNonNull(this.getNode()), "Cannot list nodes in a root");
                        Function2<Node, Exception, Unit> onError = TreeWalker.this.getOnError();
                        if (onError != null) {
                            onError.invoke(this.getNode(), exception);
                        }
                        this.failed = true;
                    }
                }
                catch (Exception exception) {
                    Function2<Node, Exception, Unit> onError = TreeWalker.this.getOnError();
                    if (onError != null) {
                        onError.invoke(this.getNode(), exception);
                    }
                    this.failed = true;
                }
            }
            Node[] children = this.children;
            int count = children != null ? children.length : 0;
            if (children != null && this.childIndex < count) {
                // Cannot be reached, because the enclosing condition already requires children to
                // be non-null.
                if (children == null) {
                    StateErrors.fail("Required value was null.");
                    return null;
                }
                Node child = children[this.childIndex++];
                Function2<Node, Node, Unit> onVisit = TreeWalker.this.getOnVisit();
                if (onVisit != null) {
                    onVisit.invoke(this.getNode(), child);
                }
                return child;
            }
            // Reached once the children are used up; the node is yielded a single time, with
            // onVisit(null, root) only for the root.
            if (!this.started) {
                this.started = true;
                if (this.getParent() == null) {
                    Function2<Node, Node, Unit> onVisit = TreeWalker.this.getOnVisit();
                    if (onVisit != null) {
                        onVisit.invoke(null, this.getNode());
                    }
                }
                return this.getNode();
            }
            // The last phase runs onExit and returns null, so nextNode pops the step.
            Function1<Node, Unit> onExit = TreeWalker.this.getOnExit();
            if (onExit != null) {
                onExit.invoke(this.getNode());
            }
            return null;
        }
    }

    /**
     * Yields its node once and then null, applying no filter and calling no callbacks.
     */
    public final class SingleStep
    extends WalkStep<Node> {
        public boolean yielded;

        public SingleStep(Node parent, Node node) {
            super(parent, node);
        }

        @Override
        public Node advance() {
            if (this.yielded) {
                return null;
            }
            this.yielded = true;
            return this.getNode();
        }
    }

    /**
     * Base for all steps, holding the node being walked and its parent, which is null only for the
     * root.
     */
    public static abstract class WalkStep<Node> {
        public final Node parent;
        public final Node node;

        public WalkStep(Node parent, Node node) {
            this.parent = parent;
            this.node = node;
        }

        public final Node getNode() {
            return this.node;
        }

        public final Node getParent() {
            return this.parent;
        }

        /**
         * Returns the next node to yield, or null once the step is finished, after which nextNode
         * pops it.
         */
        public abstract Node advance();
    }
}
