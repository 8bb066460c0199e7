/*
 * Gives access to a node's children, whether it has any and whether it is a leaf.
 */
package unnamed;

public interface TreeAccessor<Node> {

    Node[] getChildren(Node node);

    boolean hasChildren(Node node);

    boolean isLeaf(Node node);
}
