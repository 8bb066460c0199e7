/*
 * Lookup of a ResourceLink by name, together with the full list of CsvDialect entries.
 */
package unnamed;

import java.util.List;

public interface ResourceRepository {
    ResourceLink findByName(String str);

    List<CsvDialect> getAll();
}
