package unnamed;

/**
 * Adds an ItemConfig to FlagSource; the flag z goes unchanged to the superclass.
 */
public class ConfigurableItem extends FlagSource {
    public ItemConfig config;

    public ConfigurableItem(boolean z, ItemConfig itemConfig) {
        super(z);
        this.config = itemConfig;
    }

    public ItemConfig getConfig() {
        return this.config;
    }
}
