/*
 * Callback that receives a single boolean outcome.
 */
package unnamed;

public interface ResultListener3 {
    void handleResult(boolean result);
}
