package unnamed;

/**
 * What a RequestExecutor tells about its loads: a load started, its result (delivered, then
 * stored as the success) or its failure, each with the stamp of the load.
 */
public interface LoadObserver {

    default void onStart(RequestExecutor executor, LoadStamp stamp) {
    }

    default void deliverResult(RequestExecutor executor, LoadStamp stamp, Object data) {
    }

    default void onSuccess(RequestExecutor executor, LoadStamp stamp, Object data) {
    }

    default void onFailure(RequestExecutor executor, LoadStamp stamp, Throwable failure) {
    }
}
