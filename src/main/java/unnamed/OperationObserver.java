package unnamed;

/**
 * Hears how a task ends: onSubscribe as it starts, then onSuccess with its result and onComplete,
 * or onError with its failure. Every callback does nothing unless overridden.
 */
public interface OperationObserver<T> {
    default void onSubscribe(Result3 subscription) {
    }

    default void onSuccess(T value) {
    }

    default void onError(Throwable error) {
    }

    default void onComplete() {
    }
}
