/*
 * Lifecycle provider that also exposes the controller which receives back-press callbacks.
 */
package unnamed;

public interface BackDispatcherOwner extends LifecycleProvider {
   BackCallbackController getOnBackPressedDispatcher();
}
