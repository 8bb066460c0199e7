/*
 * FlagSource that also holds the KeyParameters passed at construction and returns them unchanged.
 */
package unnamed;

public class SettingsHolder2 extends FlagSource {
	
    public final KeyParameters settings;

    public SettingsHolder2(boolean flag1, KeyParameters parameters) {
        super(flag1);
        this.settings = parameters;
    }

    public KeyParameters getSettings() {
        return settings;
    }
}
