/*
 * Maps trace entries fetched from the DAO by key to their TraceNode values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TraceLookupKt {
    public static final TraceNode findNode(TraceDao traceDatabaseDao, String key) {
        Message6.Entry traceEntity = traceDatabaseDao.findEntry(key);
        // Returns null when the DAO finds no entry for the key.
        return traceEntity != null ? traceEntity.getNode() : null;
    }

    public static final List<TraceNode> findNodes(TraceDao traceDatabaseDao, List<String> keys) {
        Iterable entries = traceDatabaseDao.findEntries(keys);
        // Nodes follow the order in which the DAO returns the entries.
        ArrayList<TraceNode> nodes = new ArrayList<>(CollectionSizes.capacityFor(entries, 10));
        for (Message6.Entry traceEntity : (Iterable<Message6.Entry>) entries) {
            nodes.add(traceEntity.getNode());
        }
        return nodes;
    }
}
