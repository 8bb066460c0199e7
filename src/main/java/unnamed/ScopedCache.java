/*
 * Concurrent cache in two levels: values are grouped by scope element, then found by a typed key
 * within that scope. get returns null when either level has no entry. getOrPut computes and stores
 * a value only on a miss. put2 creates a scope's inner map on first use, and putIfAbsent makes
 * concurrent callers share one map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import kotlin.jvm.functions.Function0;

public final class ScopedCache {

    public final Map<ParameterizedElement, Map<Key2<Object>, Object>> cache = ConcurrentMaps.createConcurrentMap(16);

    public final <T> T get(ParameterizedElement scopeElement, Key2<T> key) {
        scopeElement.getClass();
        key.getClass();

        Map<Key2<Object>, Object> map = cache.get(scopeElement);

        Object cachedValue = map != null ? map.get(key) : null;

        // The cast is unchecked, so the type comes only from the key's type parameter.
        return cachedValue == null ? null : (T) cachedValue;
    }

    public final <T> T getOrPut(ParameterizedElement scopeElement, Key2<T> key, Function0<? extends T> function) {
        scopeElement.getClass();
        key.getClass();
        function.getClass();

        Object cachedValue = get(scopeElement, key);

        // The lookup and the store are separate steps. Two threads that miss at the same time may
        // both run the function, and the later put replaces the earlier value.
        if (cachedValue != null) {
            return (T) cachedValue;
        }
        T value = function.invoke();
        // put2 rejects a null value, so a function that returns null makes this call fail.
        put2(scopeElement, key, value);
        return value;
    }

    public final <T> void put2(ParameterizedElement scopeElement, Key2<T> key, T value) {
        scopeElement.getClass();
        key.getClass();
        value.getClass();

        Map<Key2<Object>, Object> map;

        // The first put for a scope makes an inner map with initial capacity 2. If another
        // thread's map won putIfAbsent, that map is used, so no entry is lost.
        if ((map = cache.get(scopeElement)) == null) {
            map = ConcurrentMaps.createConcurrentMap(2);

            Map<Key2<Object>, Object> existing =
                    ((ConcurrentMap<ParameterizedElement, Map<Key2<Object>, Object>>) cache).putIfAbsent(scopeElement, map);
            if (existing != null) {
                map = existing;
            }
        }

        ((Map) map).put(key, value);
    }

    /**
     * Key2 has no fields and no equals, so keys compare by identity and each instance is a
     * separate key.
     */
    public static final class Key2<T> {
    }
}
