/*
 * Adapts a billing client to the RemoteService calls. dispatch builds the client from the factory
 * with a purchases listener and pending purchases enabled, starts its connection and marks the
 * service running. invokeMethod and invokeWithArgs then forward product queries and async calls to
 * that client. The billingClient field is shared by every method and is set only in dispatch, so
 * the other calls rely on dispatch having run first. A second dispatch while running only asks the
 * updatable to refresh.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class BillingClientWrapper2 extends RemoteService {

    public final BillingBuilder clientFactory;

    public PlayBillingClient billingClient;

    public final String productType;

    public BillingClientWrapper2(BillingBuilder billingBuilder, String str) {
        this.clientFactory = billingBuilder;
        this.productType = str;
    }

    @Override
    public String getName() {
        // A null product type makes the name the literal fallback, so a service built without a
        // type still reports a name.
        String str = this.productType;
        if (str == null) {
            str = "8";
        }
        return str;
    }

    @Override
    public void invokeMethod(String productId, String productType, ResultCallback8 callback)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Wraps the one product in a single-item list. The result handler reports only the first
        // product's JSON, or null when the list comes back empty.
        List arrayList = DriveUtils.listOf(
                QueryFactory.Companion.newBuilder().setValue(productId).setProductType(productType).build());
        QueryRequest build = QueryRequest.Companion.newBuilder().setItems(arrayList).build();
        ProductDetailsListenerProxy productDetailsListenerProxy = new ProductDetailsListenerProxy(
                new FirstPurchaseCallback(callback));
        PlayBillingClient paymentsClient = this.billingClient;
        // A client that dispatch has not built yet is reported through checkNotNull with the field
        // name.
        if (paymentsClient == null) {
            Objects2.checkNotNull("billingClient");
            paymentsClient = null;
        }
        paymentsClient.query(build, productDetailsListenerProxy);
    }

    @Override
    public void invokeWithArgs(String productType, Notifier notif) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PlayBillingClient b = this.billingClient;
        if (b == null) {
            Objects2.checkNotNull("billingClient");
            b = null;
        }
        b.invokeAsync(productType, new NotifierAdapter(notif));
    }

    public void queryPurchaseHistory(BillingClientListener billingClientListener) throws ClassNotFoundException {
        BillingClientBase paymentsClientImpl = this.billingClient;
        if (paymentsClientImpl == null) {
            Objects2.checkNotNull("billingClient");
            paymentsClientImpl = null;
        }
        // startConnection reports the connection state to the given listener through the proxy.
        paymentsClientImpl.startConnection(new BillingStateListenerProxy(billingClientListener));
    }

    @Override
    public void dispatch(Updatable updatable) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // A running service is not rebuilt; the caller is only asked to update.
        if (isRunning()) {
            updatable.requestUpdate();
            return;
        }
        this.clientFactory.withListener(new PurchasesListenerHandler(updatable));
        this.clientFactory.enablePendingPurchases();
        BillingClientBase paymentsClient = this.clientFactory.build();
        // The cast expects the factory to build a PlayBillingClient; any other type throws
        // ClassCastException here.
        this.billingClient = (PlayBillingClient) paymentsClient;
        queryPurchaseHistory(updatable);
        // Running is set only after the connection has been started, so an exception above leaves
        // the service not running, and a later dispatch builds the client again.
        getRunning().setValue(Boolean.TRUE);
    }
}
