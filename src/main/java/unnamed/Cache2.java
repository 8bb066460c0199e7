/*
 * Keyed cache contract covering lookup, insertion, removal, full clearing and key listing.
 */
package unnamed;

import java.util.Collection;

public interface Cache2<Key, Value> {

    Value get(Key key);

    void put(Key key, Value value);

    Value remove(Key key);

    void clear();

    Collection<Key> keys();
}
