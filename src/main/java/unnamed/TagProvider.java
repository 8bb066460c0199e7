package unnamed;

import java.util.Set;

/**
 * Extends NamedExtras with a getter for a set of Encoding labels.
 */
public interface TagProvider extends NamedExtras {
   Set<Encoding> getLabels();
}
