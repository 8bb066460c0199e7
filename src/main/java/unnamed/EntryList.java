package unnamed;

import java.util.ArrayList;

/**
 * List of {@link ResourcePath} objects.
 */
public class EntryList extends ArrayList<ResourcePath> {
    /**
     * ArrayList is Serializable; changing this id breaks reading lists serialized earlier.
     */
    private static final long serialVersionUID = 1l;
}
