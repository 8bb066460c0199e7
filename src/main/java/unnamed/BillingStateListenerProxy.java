/*
 * Reflection invocation handler that stands in for the billing library's
 * BillingClientStateListener and forwards its two callbacks to a BillingClientListener. invoke
 * matches on the method name. The setup-finished call wraps its first argument in a
 * BillingResponseCodeReader, disconnection is forwarded with no arguments, and any other method
 * goes to the superclass handler. A null listener makes both callbacks do nothing.
 */
package unnamed;

import com.android.billingclient.api.BillingClientStateListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BillingStateListenerProxy extends ProxyInvocationHandler {

    public static String SERVICE_DISCONNECTED_METHOD = "onBillingServiceDisconnected";
    public static String SETUP_FINISHED_METHOD = "onBillingSetupFinished";
    public BillingClientListener listener;

    public BillingStateListenerProxy(BillingClientListener listener) {
        this.listener = listener;
    }

    /**
     * Static, so the proxied interface can be obtained without an instance; getTargetClass returns
     * the same class.
     */
    public static Class<?> getListenerClass() {
        return BillingClientStateListener.class;
    }

    @Override
    public Class<?> getTargetClass() {
        return getListenerClass();
    }

    @Override
    public Object invoke(Object object, Method method, Object[] objects) throws IllegalAccessException, InvocationTargetException {
        if (method.getName().equals(SETUP_FINISHED_METHOD)) {
            onSetupFinished(objects[0]);
            return null;
        }
        if (method.getName().equals(SERVICE_DISCONNECTED_METHOD)) {
            onBillingServiceDisconnected();
            return null;
        }
        return super.invoke(object, method, objects);
    }

    public final void onBillingServiceDisconnected() {
        if (this.listener != null) {
            this.listener.onBillingServiceDisconnected();
        }
    }

    public final void onSetupFinished(Object object) {
        if (this.listener != null) {
            this.listener.onSetupFinished(new BillingResponseCodeReader(object));
        }
    }
}
