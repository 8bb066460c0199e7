/*
 * Wraps a purchase object and reads its signature by reflection, using the method table given to
 * the superclass and the class name that target returns.
 */
package unnamed;

import java.util.HashMap;

public class PurchaseReflector extends BillingResponse
{
    public final Object purchase;
    
    public PurchaseReflector(final Object purchase) {
        // Registers getSignature with an empty parameter list, so the superclass can look it up as
        // a no-argument method.
        super(purchase, new HashMap<String, Class<?>[]>() {
            {
                this.put("getSignature", new Class[0]);
            }
        });
        this.purchase = purchase;
    }
    
    /**
     * The cast fails with ClassCastException if the reflected call returns something other than a
     * String.
     */
    public String getSignature() {
        return (String)this.invokeMethod("getSignature", this.purchase);
    }
    
    @Override
    public String target() {
        return "com.android.billingclient.api.Purchase";
    }
}
