/*
 * Holds one Config value, set once at construction.
 */
package unnamed;

public class ConfigHolder2 {

    public final Config config;

    public ConfigHolder2(Config configuration) {
        this.config = configuration;
    }
}
