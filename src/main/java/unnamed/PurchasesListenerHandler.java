/*
 * Stands in for a billing PurchasesUpdatedListener. invoke catches onPurchasesUpdated, wraps the
 * result in a ResponseWrapper and each purchase in a PurchaseHolder, and hands them to the
 * PurchaseListener; any other method goes to the superclass.
 */
package unnamed;

import com.android.billingclient.api.PurchasesUpdatedListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PurchasesListenerHandler extends ProxyHandler {
    public PurchaseListener listener;

    public static Class<?> listenerInterface() {
        return PurchasesUpdatedListener.class;
    }

    public PurchasesListenerHandler(PurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public Class<?> getTargetClass() {
        return listenerInterface();
    }

    @Override
    public Object invoke(Object obj, Method proto, Object[] args) throws IllegalAccessException, InvocationTargetException {
        if (proto.getName().equals("onPurchasesUpdated")) {
            // args[0] is the billing result and args[1] the purchase list, in the order of the
            // listener method's parameters.
            dispatchPurchases(args[0], (List) args[1]);
            return null;
        }
        return super.invoke(obj, proto, args);
    }

    public void dispatchPurchases(Object result, List<Object> purchases) {
        List payloadHolders = null;
        // A null purchase list stays null rather than becoming empty, and with no listener the
        // call is dropped.
        if (purchases != null) {
            payloadHolders = new ArrayList<>();
            for (Object purchase : purchases) {
                payloadHolders.add(new PurchaseHolder(purchase));
            }
        }
        PurchaseListener l = this.listener;
        if (l != null) {
            l.onResult(new ResponseWrapper(result), payloadHolders);
        }
    }
}
