/*
 * Joins two callback interfaces and adds a request for an update.
 */
package unnamed;

public interface Updatable extends BillingClientListener,ResultCallback2 {
   void requestUpdate();
}
