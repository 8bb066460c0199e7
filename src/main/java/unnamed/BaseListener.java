/*
 * Abstract base for config listeners that keeps every ConfigInterface hook at the interface's
 * default behavior and adds two abstract members that subclasses must supply: the owning registry
 * and an active flag. Each override forwards straight to ConfigInterface.super, so a subclass can
 * override any single hook and call super to keep the default.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class BaseListener implements ConfigInterface {
    public abstract ComponentRegistry4 getOwner();

    /**
     * Subclasses report whether they are active; nothing in this class reads the flag itself.
     */
    public abstract boolean isActive();

    @Override
    public DefaultOption getDefaultOption() {
        return ConfigInterface.super.getDefaultOption();
    }

    @Override
    public void setupFragment(WordCountFragment fragment) {
        ConfigInterface.super.setupFragment(fragment);
    }

    @Override
    public void setDefault(DefaultSetup preference, boolean value) {
        ConfigInterface.super.setDefault(preference, value);
    }

    @Override
    public void registerFeature(MainSettingsFragment registrar) {
        ConfigInterface.super.registerFeature(registrar);
    }

    @Override
    public void configureScreen(SettingsScreen2 screen) {
        ConfigInterface.super.configureScreen(screen);
    }

    @Override
    public void addListener(ActionContext listener) {
        ConfigInterface.super.addListener(listener);
    }

    @Override
    public void addAction(Fragment action) {
        ConfigInterface.super.addAction(action);
    }

    @Override
    public boolean applyConfig(RateDialogBase dialog) {
        return ConfigInterface.super.applyConfig(dialog);
    }
}
