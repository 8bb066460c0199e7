package unnamed;

/** A part of the purchase screens: its purchase profile is the current one (PurchaseManager). */
public interface BaseComponent extends ContextResolver {
    default SessionComponent getComponent() {
        return PurchaseManager.INSTANCE.getCurrentProfile();
    }
}
