package unnamed;

/** A purchase profile's payment dialogs (SessionComponent.createSpec). */
public interface ErrorUiHandler {
    /** Whether this profile's payment channel is available; its purchases are verified only then. */
    boolean allowsBack();
}
