/*
 * Gives the base class's item list extended by two entries held in fields, first primaryItem and
 * then secondaryItem. getItems is the false case of collectItems. The constructor passes its
 * logging item to the base class and also keeps it in params.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ItemsHolder extends BaseItems {
    public static final Logger LOG = LoggerFactory.getLogger(ItemsHolder.class);
    public final LoggingItem params;
    public TimedRecord primaryItem;
    public Message5 secondaryItem;

    @Override
    public void validate(boolean z) {
        super.validate(z);
        throw null;
    }

    public ItemsHolder(ContextHolder2 contextHolder, Object obj, LoggingItem loggingItem, DefaultConstructorMarker marker) {
        super(contextHolder, obj, loggingItem);
        this.params = loggingItem;
    }

    @Override
    public List<? extends DavResource> getItems() {
        return collectItems(false);
    }

    @Override
    public List<? extends DavResource> collectItems(boolean z) {
        ResourceList baseItems = getBaseItems(z);
        // Copies the base list so the appends don't change it. Both fields are added even when
        // null, so the result always has two more entries than the base list.
        ArrayList arrayList = new ArrayList(baseItems);
        arrayList.add(this.primaryItem);
        arrayList.add(this.secondaryItem);
        return arrayList;
    }
}
