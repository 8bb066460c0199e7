/*
 * Pairs a boolean flag value, held by the parent class, with a FlagConfig that callers read
 * through getConfig.
 */
package unnamed;

/**
 * Boolean value with additional config
 */
@Deprecated
public class ConfigurableFlag extends FlagSource {
    public FlagConfig config;

    public ConfigurableFlag(boolean value, FlagConfig config) {
        super(value);
        this.config = config;
    }

    public FlagConfig getConfig() {
        return config;
    }
}
