/*
 * Abstract base that pairs an ItemConfig with a name. Both are fixed at construction and returned
 * by final getters that subclasses cannot override.
 */
package unnamed;

public abstract class ConfiguredItem<T> {

    public final ItemConfig config;

    public final String name;

    public ConfiguredItem(ItemConfig config, String name) {
        this.config = config;
        this.name = name;
    }

    public final ItemConfig getConfig() {
        return config;
    }

    public final String getName() {
        return name;
    }

}
