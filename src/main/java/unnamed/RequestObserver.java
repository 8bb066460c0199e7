/*
 * Observer for request events. Every callback is a no-op by default, so implementers override only
 * the ones they need.
 */
package unnamed;

public interface RequestObserver {
   default void onItem(RequestSource source, LoadStamp timestamp, Object value) {
   }

   default void onResult(RequestSource source, LoadStamp timestamp, Object consumer) {
   }

   default void onError(RequestSource source, LoadStamp timestamp, Throwable error) {
   }

   default void onComplete(RequestSource source, LoadStamp timestamp) {
   }
}
