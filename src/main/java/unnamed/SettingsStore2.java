/*
 * Preferences extension that stores and reads string sets.
 */
package unnamed;

import java.util.Set;

public interface SettingsStore2 extends Preferences {
    public void putStringSet(String key, Set<String> value);
    
    public Set<String> getStringSet(String key, Set<String> defaultValue);
    
    /**
     * Bit 2 of mask means the default was omitted, so null is passed; a non-null handler always
     * throws.
     */
    static Set getStringSet$default(SettingsStore2 store, String key, Set defaultValue, int mask, Object handler) {
        if (handler == null) {
            return store.getStringSet(key, (mask & 2) != 0 ? null : defaultValue);
        }
        ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: getStringSet");
        return null;
    }
    
}
