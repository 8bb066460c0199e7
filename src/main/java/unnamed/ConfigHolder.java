/*
 * Pairs the executor flag passed to FlagSource with a ParameterSpec that is exposed both directly
 * and through getConfig.
 */
package unnamed;

public class ConfigHolder extends FlagSource {
    public final ParameterSpec config;

    public ConfigHolder(boolean useDirectExecutor, ParameterSpec config) {
        super(useDirectExecutor);
        this.config = config;
    }

    public ParameterSpec getConfig() {
        return config;
    }
}
