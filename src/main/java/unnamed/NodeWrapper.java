/*
 * Adapts a NodeValue to the Node interface: copy wraps a copy of the delegate, and mergeFrom
 * merges one delegate into another.
 */
package unnamed;

public class NodeWrapper implements Node {
    public final NodeValue delegate;
    
    public NodeWrapper(NodeValue node) {
        this.delegate = node;
    }
    
    @Override
    public Node copy() {
        return new NodeWrapper(this.delegate.copy());
    }
    
    @Override
    public void mergeFrom(Node node) {
        // The argument must be a NodeWrapper, or the cast throws ClassCastException.
        NodeWrapper nodeWrapper = (NodeWrapper) node;
        this.delegate.mergeFrom(nodeWrapper.delegate);
    }
    
    public NodeValue getDelegate() {
        return this.delegate;
    }
}
