/*
 * Read-only string-keyed config that is stored in and read from a ScopedContext under
 * ConfigKeys.CONFIG. The static factories build instances through ImmutableStringMap. fromContext
 * falls back to the empty config when the context holds none, and wrap stores this config in the
 * context.
 */
package unnamed;

import java.util.function.BiConsumer;

public interface ReadOnlyConfig extends Wrapper2 {

    static ConfigBuilder builder() {
        return ImmutableStringMap.builder();
    }

    static ReadOnlyConfig empty() {
        return ImmutableStringMap.empty();
    }

    static ReadOnlyConfig fromContext(ScopedContext c) {
        ReadOnlyConfig config = c.get(ConfigKeys.CONFIG);
        return config != null ? config : empty();
    }

    int size();

    default boolean isEmpty() {
        return size() == 0;
    }

    String getEntryValue(String key);

    void forEach(BiConsumer<? super String, ? super ConfigValue> action);

    @Override
    default ScopedContext wrap(ScopedContext c) {
        return c.withValue(ConfigKeys.CONFIG, this);
    }
}
