/*
 * Callback that receives a Result4 when a result is delivered.
 */
package unnamed;

public interface ResultListener4 {
    void onResult(Result4 result);
}
