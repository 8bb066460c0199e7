/*
 * Maps a node to its container. It adds a default that copies a map's containers into a list, and
 * an empty removal hook that implementers may override.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.Map;

public interface ContainerProvider<Node, Container> {
   Container getContainer(Node node);

   boolean hasContainer(Node node);

   default List<Container> values(Map<Node, Container> map) {
      return CollectionsKt.toList(map.values());
   }

   default void onRemoved(Container container, Node node) {
   }
}
