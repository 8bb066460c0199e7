/*
 * Mutable pairing of a graph node with an integer index.
 */
package unnamed;

public interface IndexedNode {
    GraphNode<?> getNode();
    int getIndex();
    void setNode(GraphNode<?> node);
    void setIndex(int index);
}
