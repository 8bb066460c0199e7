package unnamed;

import kotlin.LazyThreadSafetyMode;

/**
 * A purchase profile (SingletonItemProvider lists them, PurchaseManager keeps the current one):
 * its name is saved as the activation name, its title is shown, and its parts are built by the
 * subclass.
 */
public abstract class SessionComponent {
    public final String name;
    public final int title;
    public final int priority;
    public final kotlin.Lazy<FeatureModule> layerLazy = LazyFactory.create(LazyThreadSafetyMode.SYNCHRONIZED, this::createLayer);

    public SessionComponent(String name, int title, int priority) {
        this.name = name;
        this.title = title;
        this.priority = priority;
    }

    public final String getName() {
        return name;
    }

    public final int getTitle() {
        return title;
    }

    public final int getPriority() {
        return priority;
    }

    /** The payment module of this profile, built once (getLayer). */
    public abstract FeatureModule createLayer();

    public abstract ErrorUiHandler createSpec();

    /** The products this profile sells. */
    public abstract StateProvider createState();

    /** The verifier that reports this profile's purchase results. */
    public abstract Verifier createRouter();

    public final FeatureModule getLayer() {
        return layerLazy.getValue();
    }

    /** Initialises the payment module with the application (PurchaseManager.commitProfile). */
    public final void initialize() {
        getLayer().initialize(core.kit.CoreApp.Companion.getInstance());
    }
}
