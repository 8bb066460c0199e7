/*
 * Pairs a fixed owner context with a list of items that starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ObjectListHolder implements ItemContainer {

    public final ContextHolder5 contextHolder;
    /**
     * The field is not final, so the list can be replaced as well as changed.
     */
    public List<Object> items;

    public ObjectListHolder(ContextHolder5 owner) {
        contextHolder = owner;
        items = new ArrayList<>();
    }

}
