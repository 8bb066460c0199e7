/*
 * Collects per-node containers during a TreeWalker walk: each visited parent/child pair goes
 * through linkContainers, which fills a shared node-to-container map, and the provider turns the
 * finished map into the result list.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class CollectionUtils5 {
   // Creates containers for both nodes when needed and hands the child to the parent's container
   public static Unit linkContainers(Map map, ContainerProvider provider, Object parent, Object child) {
      Object container = map.get(parent);
      // A null parent, such as a root, gets no container, and a cached one is reused so
      // getContainer isn't asked again for that node.
      if (container == null && parent != null && provider.hasContainer(parent)) {
         container = provider.getContainer(parent);
         map.put(parent, container);
      }

      if (container != null) {
         provider.onRemoved(container, child);
      }

      // A child's container is fetched only if none is cached yet; a null result leaves it
      // unmapped, so a later visit asks again.
      if (provider.hasContainer(child) && map.get(child) == null) {
         map.put(child, provider.getContainer(child));
      }

      return Unit.INSTANCE;
   }

   public static final <Node, Container> List<Container> collectGroups(final TreeWalker<Node> walker, ContainerProvider<Node, Container> provider) {
      // Insertion order keeps nodes in the order their containers were first cached.
      Map map = new LinkedHashMap<>();
      walker.setOnVisit((parent, child) -> linkContainers(map, provider, parent, child));

      while(walker.hasNext()) {
         walker.next();
      }

      return provider.values(map);
   }
}
