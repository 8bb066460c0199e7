/*
 * Wraps a billing library builder object and drives it through reflection. The constructor first
 * merges the reflective signatures for setListener and build into the caller's map, then hands
 * that map to the superclass. withListener stores whatever the reflective setListener call returns
 * as the new delegate, passing in a listener created by the given handler.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractBillingClientBuilder
        extends ReflectiveWrapper
        implements BillingClientBuilder {

    public Object delegate;

    public AbstractBillingClientBuilder(Object obj,
                           Map<String, Class<?>[]> map) {
        super(registerDefaultMethods(map));
        delegate = obj;
    }

    // Adds the parameter types of the builder methods that are invoked reflectively.
    @NonNull
    public static Map<String, Class<?>[]> registerDefaultMethods(
            @NonNull Map<String, Class<?>[]> map) {
        // putAll changes the caller's map in place, and these two entries replace any the caller
        // gave under the same names.
        map.putAll(new HashMap<String, Class<?>[]>() {{
            put("setListener", new Class[] {PurchasesListenerHandler.listenerInterface()});
            put("build", new Class[] {});
        }});
        return map;
    }

    @NonNull
    public BillingClientBuilder withListener(PurchasesListenerHandler listener) throws ClassNotFoundException {
        delegate = invoke("setListener", delegate, listener.createListener());

        return this;
    }

    @NonNull
    @Override
    public String getTargetClassName() {
        return "com.android.billingclient.api.BillingClient$Builder";
    }
}
