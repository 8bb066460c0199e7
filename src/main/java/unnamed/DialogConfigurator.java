/*
 * Attaches a new WindowAnimationListener to each dialog host's event listeners.
 */
package unnamed;

public final class DialogConfigurator implements DialogRegistry {
    @Override
    public void onCallback(final DialogHost dialogHost) {
        dialogHost.getEvents().addListener(new WindowAnimationListener());
    }
}
