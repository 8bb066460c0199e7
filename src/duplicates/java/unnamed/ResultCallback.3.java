/*
 * Callback that receives a billing response code reader and a string result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(BillingResponseCodeReader responseCode, String result);
}
