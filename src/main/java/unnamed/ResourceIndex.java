/*
 * Lookup over a list of CsvDialect entries and a name-to-ResourceLink map, both kept as passed in,
 * without copying.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public class ResourceIndex implements ResourceRepository {
    public final List<CsvDialect> entries;
    public final Map<String, ResourceLink> byName;

    public ResourceIndex(List<CsvDialect> entries, Map<String, ResourceLink> byName) {
        this.entries = entries;
        this.byName = byName;
    }

    @Nullable
    @Override
    public ResourceLink findByName(String name) {
        // Returns null for names the map lacks, as Map.get does.
        return byName.get(name);
    }

    @NonNull
    @Override
    public List<CsvDialect> getAll() {
        return entries;
    }
}
