/*
 * Exposes the list of component definitions its implementer holds.
 */
package unnamed;

import java.util.List;

public interface ComponentOwner {
    List<ComponentDefinition<?>> getComponents();
}
