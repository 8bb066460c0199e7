/*
 * Callback with one method, onComplete, that receives a StringConsumer3.
 */
package unnamed;

public interface ResultListener6 {
    void onComplete(StringConsumer3 driver);
}
