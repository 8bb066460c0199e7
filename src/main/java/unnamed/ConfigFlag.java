/*
 * Pairs the enabled state passed to BaseFlag with a SwitchConfig, which is readable through
 * getConfig.
 */
package unnamed;

public class ConfigFlag extends BaseFlag {

    public final SwitchConfig config;

    public ConfigFlag(boolean enabled, SwitchConfig switchConfig) {
        super(enabled);
        this.config = switchConfig;
    }

    public SwitchConfig getConfig() {
        return config;
    }
}
