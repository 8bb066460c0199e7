package unnamed;

/** A part of the purchase screens: its purchase profile is the current one (PurchaseManager). */
public interface BaseComponent {
    default SessionComponent getComponent() {
        return PurchaseManager.INSTANCE.getCurrentProfile();
    }
}
