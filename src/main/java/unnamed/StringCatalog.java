/*
 * Stores SystemIdInfo records looked up by work id and generation; lookupBy just unpacks a
 * WorkGenerationalId into lookup.
 */
package unnamed;

import java.util.List;

public interface StringCatalog {

    void register(SystemIdInfo info);

    void remove(String schedulerName);

    SystemIdInfo lookup(String workId, int generation);

    List<String> keys();

    default SystemIdInfo lookupBy(WorkGenerationalId id) {
        id.getClass();
        return lookup(id.getWorkSpecId(), id.getGeneration());
    }
}
