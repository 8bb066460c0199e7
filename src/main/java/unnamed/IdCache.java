/*
 * A lazily created shared map from string keys to Integer ids. getId reads it under the instance
 * lock and returns null for an unknown key.
 */
package unnamed;

import java.util.HashMap;

public class IdCache {
    public static IdCache instance;
    public HashMap<String, Integer> ids = new HashMap<String, Integer>();

    public synchronized Integer getId(final String key) {
        return ids.get(key);
    }


    public static IdCache getInstance() {
        IdCache idCache = instance;
        if (idCache == null) {
            idCache = new IdCache();
            instance = idCache;
        }
        return idCache;
    }

}
