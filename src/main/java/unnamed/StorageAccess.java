package unnamed;

/**
 * Access to stored values by key.
 */
public interface StorageAccess {
    /**
     * Every method returns Object, so callers must cast the results themselves.
     */
    Object putString(String key, String value);

    Object getAt(String key, int index);

    Object get(String s);

    Storage getStorage();
}
