/*
 * Callback with three optional hooks whose defaults only null-check their arguments, so
 * implementers override just the events they handle.
 */
package unnamed;

public interface BatchCallback<T> {
    default void onStart(AsyncOperation<T> operation, int requestCode) {
        operation.getClass();
    }

    default void onItem(AsyncOperation<T> operation, int requestCode, T item) {
        operation.getClass();
    }

    default void onError(AsyncOperation<T> operation, int requestCode, Throwable t) {
        operation.getClass();
        t.getClass();
    }
}
