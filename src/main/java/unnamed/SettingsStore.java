/*
 * Abstract settings record with fixed fields plus a string-to-string map, and a matching abstract
 * builder whose implementation is SettingsStoreImpl.Builder. Typed getters parse map values on
 * each read, while the builder's put methods store ints and longs as decimal strings, the form the
 * getters parse. toBuilder copies every field and puts a fresh HashMap of the map into the
 * builder, so puts on the builder leave this store's map untouched. builder() starts with an empty
 * map so the put methods work before setMap is called.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SettingsStore {

    public abstract String getName();
    
    public abstract Integer getVersion();
    
    public abstract Integer getCount();
    
    public abstract String getSource();
    
    public abstract byte[] getHash();
    
    public abstract byte[] getBytes();
    
    public abstract List<byte[]> getChunks();
    
    public abstract String getLabel();
    
    public abstract SourceKind getKind();
    
    public abstract long getTimestamp();
    
    public abstract long getSize();
    
    public abstract Map<String, String> getMap();
    
    public final Map<String, String> getAll() {
        // Returns a read-only view that tracks later changes to the backing map rather than a
        // snapshot.
        return Collections.unmodifiableMap(getMap());
    }

    /**
     * A missing key gives 0; a non-numeric value such as "abc" throws NumberFormatException.
     */
    public final int getInt(String key) {
        String value = getMap().get(key);
        if (value == null) {
            return 0;
        }
        return Integer.valueOf(value);
    }
    
    /**
     * Same rules as getInt, but values past the int range such as "3000000000" still parse.
     */
    public final long getLong(String key) {
        String value = getMap().get(key);
        if (value == null) {
            return 0L;
        }
        return Long.valueOf(value);
    }
    
    /**
     * A missing key or a null value gives an empty string, never null.
     */
    public final String getString(String key) {
        String value = getMap().get(key);
        return value == null ? "" : value;
    }

    public SettingsBuilder toBuilder() {
        // Only the map is copied here; every other field is handed to the builder as returned by
        // its getter.
        return new SettingsStoreImpl.Builder()
                .setName(getName()).setVersion(getVersion()).setCount(getCount())
                .setSource(getSource()).setHash(getHash())
                .setBytes(getBytes()).setChunks(getChunks())
                .setLabel(getLabel()).setKind(getKind())
                .setTimestamp(getTimestamp()).setSize(getSize())
                .setMap(new HashMap(getMap()));
    }
    
    public static SettingsBuilder builder() {
        return new SettingsStoreImpl.Builder()
                .setMap(new HashMap());
    }
    
    public abstract static class SettingsBuilder {
        public abstract SettingsBuilder setName(String name);
        public abstract SettingsBuilder setVersion(Integer version);
        public abstract SettingsBuilder setCount(Integer count);
        public abstract SettingsBuilder setSource(String source);
        public abstract SettingsBuilder setHash(byte[] hash);
        public abstract SettingsBuilder setBytes(byte[] bytes);
        public abstract SettingsBuilder setChunks(List<byte[]> chunks);
        public abstract SettingsBuilder setLabel(String label);
        public abstract SettingsBuilder setKind(SourceKind kind);
        public abstract SettingsBuilder setTimestamp(long timestamp);
        public abstract SettingsBuilder setSize(long size);
        public abstract SettingsBuilder setMap(Map<String, String> map);
        public abstract Map<String, String> getMap();
        
        public abstract SettingsStore build();
        
        /**
         * Writes into whatever map getMap returns, so the builder needs a map set first, as
         * builder() and toBuilder do.
         */
        public final SettingsBuilder putString(String key, String value) {
            getMap().put(key, value);
            return this;
        }
        
        /**
         * e.g. putInt("n", 5) stores the string "5", which getInt("n") parses back to 5.
         */
        public final SettingsBuilder putInt(String key, int v) {
            getMap().put(key, String.valueOf(v));
            return this;
        }
        
        public final SettingsBuilder putLong(String key, long v) {
            getMap().put(key, String.valueOf(v));
            return this;
        }
        
    }
}
