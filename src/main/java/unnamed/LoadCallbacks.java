package unnamed;

/**
 * A LoadRequest's listener: a load with the given stamp started, succeeded with a value, or
 * failed.
 */
public interface LoadCallbacks<T> {

    default void onStart(LoadRequest<T> request, int stamp) {
    }

    default void onSuccess(LoadRequest<T> request, int stamp, T value) {
    }

    default void onFailure(LoadRequest<T> request, int stamp, Throwable failure) {
    }
}
