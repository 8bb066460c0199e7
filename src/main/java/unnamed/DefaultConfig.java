/*
 * Passes fixed constructor arguments to BaseConfig and adds nothing else.
 */
package unnamed;

public class DefaultConfig extends BaseConfig {
    public DefaultConfig() {
        super(1373, 14, 32, 32, 32);
    }
}
