/*
 * Single-method callback that hands one BeanTarget result to its implementer.
 */
package unnamed;

public interface BillingCallback {

    void onResult(BeanTarget result);
}
