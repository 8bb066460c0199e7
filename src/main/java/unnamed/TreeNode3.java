package unnamed;

/**
 * The names are swapped: lastChild is the head of the child list and firstChild is the tail. Keep
 * that in mind in every pointer update.
 */
public abstract class TreeNode3 {
    public TreeNode3 parent = null;     // Direct ancestor in tree
    public TreeNode3 lastChild = null;  // Head of child list
    public TreeNode3 firstChild = null; // Tail of child list
    public TreeNode3 previous = null;   // Previous element in sibling chain
    public TreeNode3 next = null;       // Next element in sibling chain

    public abstract void accept(KeywordVisitor accept);

    /**
     * Moves the given node from wherever it is into the slot right after this one, under this
     * node's parent.
     */
    public void insertAfter(TreeNode3 next) {
        // As a prerequisite remove the element from its current list
        next.unlink();

        next.next = this.next;
        if (this.next != null) {
            this.next.previous = next;
        }
        next.previous = this;
        this.next = next;
        next.parent = parent;
        // If [this] was the parent's tail, [next] becomes the new tail
        if (next.next == null) {
            next.parent.firstChild = next;
        }
    }

    public TreeNode3 getFirstChild() {
        return firstChild;
    }

    /**
     * Moves the given node into the slot right before this one, under this node's parent.
     */
    public void insertBefore(TreeNode3 previous) {
        // As a prerequisite remove the element from its current list
        previous.unlink();

        previous.previous = this.previous;
        if (this.previous != null) {
            this.previous.next = previous;
        }
        previous.next = this;
        this.previous = previous;
        previous.parent = parent;
        // If [this] was the parent's head, [previous] becomes the new head
        if (previous.previous == null) {
            previous.parent.lastChild = previous;
        }
    }

    public void setParent(TreeNode3 parent) {
        this.parent = parent;
    }

    public String describe() {
        return "";
    }

    public TreeNode3 getNext() {
        return next;
    }

    /**
     * Joins the neighbours to each other. If this node was the parent's head or tail, that pointer
     * moves to the neighbour. Afterwards the node is fully detached.
     */
    public void unlink() {
        if (previous != null) {
            previous.next = next;
        } else if (parent != null) {
            parent.lastChild = next;
        }

        if (next != null) {
            next.previous = previous;
        } else if (parent != null) {
            parent.firstChild = previous;
        }

        parent = null;
        next = null;
        previous = null;
    }

    public TreeNode3 getParent() {
        return parent;
    }

    /**
     * Adds the child at the tail (firstChild). It is detached from its old place first, so a node
     * is never in two lists.
     */
    public void appendChild(TreeNode3 child) {
        child.unlink();
        child.setParent(this);

        // If the list is empty, the child becomes both head and tail.
        if (firstChild != null) {
            firstChild.next = child;
            child.previous = firstChild;
            firstChild = child;
        } else {
            lastChild = child;
            firstChild = child;
        }
    }

    public TreeNode3 getPrevious() {
        return previous;
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName())
                .append("{")
                .append(describe())
                .append("}")
                .toString();
    }

    public TreeNode3 getLastChild() {
        return lastChild;
    }
}
