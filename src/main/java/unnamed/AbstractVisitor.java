/*
 * Supplies a default for every visit overload of Visitor: each one only walks the node's children,
 * so the whole tree is traversed and nothing else happens. A subclass overrides just the overloads
 * for the node types it cares about, and can call visitChildren from them to keep descending. The
 * walk is depth-first: visitChildren calls accept on each child in turn, accept comes back into
 * one of these overloads, and the default overload finishes that child's subtree before the next
 * sibling is reached.
 */
package unnamed;

public abstract class AbstractVisitor implements Visitor {

    /**
     * Every overload below has this same body; an override that does not call visitChildren stops
     * the walk beneath that node.
     */
    @Override
    public void visit(VisitableNode visitableNode) {
        this.visitChildren(visitableNode);
    }

    @Override
    public void visit(VisitableNode2 visitableNode2) {
        this.visitChildren(visitableNode2);
    }

    @Override
    public void visit(VisitableNode3 visitableNode3) {
        this.visitChildren(visitableNode3);
    }

    @Override
    public void visit(ExtraBase2 extraBase2) {
        this.visitChildren(extraBase2);
    }

    @Override
    public void visit(ClickSpan clickSpan) {
        this.visitChildren(clickSpan);
    }

    @Override
    public void visit(NamedElement namedElement) {
        this.visitChildren(namedElement);
    }

    @Override
    public void visit(VisitableNode4 visitableNode4) {
        this.visitChildren(visitableNode4);
    }

    @Override
    public void visit(Counter counter) {
        this.visitChildren(counter);
    }

    @Override
    public void visit(SpanNode spanNode) {
        this.visitChildren(spanNode);
    }

    @Override
    public void visit(TokenAnalyzer tokenAnalyzer) {
        this.visitChildren(tokenAnalyzer);
    }

    @Override
    public void visit(InlineNode inlineNode) {
        this.visitChildren(inlineNode);
    }

    @Override
    public void visit(VisitableRecord visitableRecord) {
        this.visitChildren(visitableRecord);
    }

    @Override
    public void visit(BlockNode blockNode) {
        this.visitChildren(blockNode);
    }

    @Override
    public void visit(TextElement textElement) {
        this.visitChildren(textElement);
    }

    @Override
    public void visit(ContainerNode containerNode) {
        this.visitChildren(containerNode);
    }

    @Override
    public void visit(CharToken charToken) {
        this.visitChildren(charToken);
    }

    @Override
    public void visit(DestinationLink destinationLink) {
        this.visitChildren(destinationLink);
    }

    @Override
    public void visit(CharValueNode charValueNode) {
        this.visitChildren(charValueNode);
    }

    @Override
    public void visit(SourceRef sourceRef) {
        this.visitChildren(sourceRef);
    }

    @Override
    public void visit(LeafNode leafNode) {
        this.visitChildren(leafNode);
    }

    @Override
    public void visit(MarkerNode markerNode) {
        this.visitChildren(markerNode);
    }

    @Override
    public void visit(TextElement2 textElement2) {
        this.visitChildren(textElement2);
    }

    /**
     * Follows the sibling chain from getFirstChild through getNext until it reaches null, so
     * children are visited in list order; a node with no children makes the loop run zero times.
     */
    public void visitChildren(Node2 node) {
        Node2 next;
        // The next sibling is taken before accept, so a child may unlink itself while being visited
        for (Node2 child = node.getFirstChild(); child != null; child = next) {
            next = child.getNext();
            child.accept(this);
        }

    }
}
