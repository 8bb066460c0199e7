package unnamed;

/**
 * Adds an ItemConfig to FlagSource; the flag goes unchanged to the superclass.
 */
public class ConfigurableItem extends FlagSource {
    public ItemConfig config;

    public ConfigurableItem(boolean flag, ItemConfig itemConfig) {
        super(flag);
        this.config = itemConfig;
    }

    public ItemConfig getConfig() {
        return this.config;
    }
}
