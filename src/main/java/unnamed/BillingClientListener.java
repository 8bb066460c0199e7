/*
 * Listener with two events: setup finishing with a response-code reader, and the service
 * disconnecting.
 */
package unnamed;

public interface BillingClientListener {

    void onBillingServiceDisconnected();

    void onSetupFinished(BillingResponseCodeReader result);
}
