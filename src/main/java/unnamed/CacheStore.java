/*
 * Contract for adding entries, committing them and deleting by track key.
 */
package unnamed;

public interface CacheStore {

    void addEntry(NamedWorkData entry);

    void commit();

    void delete(String trackKey);

}
