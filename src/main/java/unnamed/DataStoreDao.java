/*
 * Looks up, inserts and deletes records by string key, and reports emptiness.
 */
package unnamed;

public interface DataStoreDao {
    StoragePaths findRecord(String str);

    void insertRecord(String str, String str2, long j, RecordInfo recordInfo);

    boolean isEmpty();

    boolean deleteRecord(String str);
}
