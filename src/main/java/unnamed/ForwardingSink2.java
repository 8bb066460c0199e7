package unnamed;

/**
 * Sends each callback to one FeatureHandler, built with true. isActive always reports true.
 */
public final class ForwardingSink2 extends BaseListener implements ConfigInterface {

    public final FeatureHandler delegate = new FeatureHandler(true);

    /**
     * Shared instance; every caller that uses it reaches the same delegate handler.
     */
    public static final ForwardingSink2 instance = new ForwardingSink2();

    @Override
    public void update(DefaultSetup config, boolean fromDisk) {
        delegate.reportSetting(config, fromDisk);
    }

    @Override
    public void register(Listener json) {
        delegate.reportState(json);
    }

    @Override
    public void attach(SettingsScreen2 m) {
        delegate.reportMetric(m);
    }

    @Override
    public void dispatch(Action a) {
        delegate.reportSession(a);
    }

    @Override
    public void submit(FeatureRegistrar b) {
        delegate.reportEvent(b);
    }

    @Override
    public void remove(WordCountFragment j) {
        delegate.reportTrace(j);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean accepts(RateDialogBase r) {
        return this.delegate.onRequest(r);
    }

    @Override
    public DefaultOption getSnapshot() {
        return delegate.createHandler();
    }

    @Override
    public ComponentRegistry4 getOwner() {
        // A new CompositeSource is built on each call.
        return new CompositeSource(DefaultsHolder.INSTANCE, TypeRegistry2.INSTANCE);
    }
}
