/*
 * Bridges a result listener to a TaskCompletionSource: a usable status entry completes the task
 * with its title, duration and timestamp, and an exception fails the task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a task with an EventRecord built from a registered result.
 */
public class TaskResultHandler implements ResultListener {

    public final TokenExpiryChecker predicate;
    public final TaskCompletionSource<EventRecord> taskSource;

    public TaskResultHandler(TokenExpiryChecker predicate, TaskCompletionSource<EventRecord> taskSource){
        this.predicate = predicate;
        this.taskSource = taskSource;
    }

    @Override
    public boolean onResult(StatusEntry pendingResult){
        // Returns false and leaves the task pending when the entry isn't registered or the checker
        // says it needs refresh.
        if (!pendingResult.isRegistered() || predicate.needsRefresh(pendingResult)){
            return false;
        }

        taskSource.setResult(
                EventRecord.builder()
                        .setLabel(pendingResult.getTitle())
                        .setDurationMillis(pendingResult.getDurationMillis())
                        .setTimestamp(pendingResult.getTimestamp())
                        .build()
        );
        return true;
    }

    @Override
    public boolean onException(Exception e){
        // trySetException doesn't throw if the task is already complete, so this always reports
        // the exception as handled.
        taskSource.trySetException(e);
        return true;
    }

}
