/*
 * Registers Preference2 objects and looks up Long values by string key.
 */
package unnamed;

public interface LookupStore {

    void register(Preference2 preference);

    Long lookupLong(String key);
}
