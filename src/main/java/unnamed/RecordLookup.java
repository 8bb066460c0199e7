/*
 * Contract for looking up a numeric id by string key and for registering a lookup listener.
 */
package unnamed;

public interface RecordLookup {
    Long lookupId(final String key);

    void register(final LookupListener listener);
}
