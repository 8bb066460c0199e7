/*
 * Shared singleton that forwards each configuration call to one FeatureHandler built with true,
 * adding no logic of its own. isActive answers true without asking the handler. getOwner builds a
 * new CompositeSource over DefaultsHolder and TypeRegistry2 on every call instead of returning a
 * stored one.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class ForwardingSink2 extends BaseListener implements ConfigInterface {

    public final FeatureHandler delegate = new FeatureHandler(true);

    public static final ForwardingSink2 instance = new ForwardingSink2();

    @Override
    public void setDefault(DefaultSetup config, boolean fromDisk) {
        delegate.setDefault(config, fromDisk);
    }

    @Override
    public void addListener(ActionContext json) {
        delegate.addListener(json);
    }

    @Override
    public void configureScreen(SettingsScreen2 m) {
        delegate.configureScreen(m);
    }

    @Override
    public void addAction(Fragment a) {
        delegate.addAction(a);
    }

    @Override
    public void registerFeature(MainSettingsFragment b) {
        delegate.registerFeature(b);
    }

    @Override
    public void setupFragment(WordCountFragment j) {
        delegate.setupFragment(j);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean applyConfig(RateDialogBase r) {
        return this.delegate.applyConfig(r);
    }

    @Override
    public DefaultOption getDefaultOption() {
        return delegate.getDefaultOption();
    }

    @Override
    public ComponentRegistry4 getOwner() {
        // Callers get a distinct object each time, so comparing two results by identity never
        // matches.
        return new CompositeSource(DefaultsHolder.INSTANCE, TypeRegistry2.INSTANCE);
    }
}
