/*
 * Callback that is handed a CallbackResult through its single onResult method.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(CallbackResult result);

}
