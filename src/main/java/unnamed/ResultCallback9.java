package unnamed;

/**
 * Callbacks for the execution of a task.
 *
 * @param <Result> the result of the task
 */
public interface ResultCallback9<Result> {

    /**
     * Invoked when the task starts.
     */
    default void onStart() {}

    /**
     * Invoked with the result of the task.
     *
     * @param result the result of the task
     */
    default void onSuccess(Result result) {}

    /**
     * Invoked when the task completes.
     *
     * @param outcome the outcome of the task
     */
    default void onComplete(Outcome4<? extends Result> outcome) {}

    /**
     * Invoked with an error of the task.
     *
     * @param throwable the cause of the error
     */
    default void onError(Throwable throwable) {}
}
