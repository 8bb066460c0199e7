/*
 * Links a job to parentJob. Cancelling this handle reports the current job to parentJob, and
 * isIgnorable returns whatever that job's childCancelled decides.
 */
package unnamed;

public final class ChildHandle extends JobAwareContinuation implements ParentAware {

    public final EventHandler2 parentJob;

    public ChildHandle(EventHandler2 parentJob) {
        this.parentJob = parentJob;
    }

    @Override
    public void onCancelled(Throwable th) {
        parentJob.parentCancelled(getJob());
    }

    @Override
    public CoroutineJob getParent() {
        return getJob();
    }

    @Override
    public boolean isCancellable() {
        return true;
    }

    @Override
    public boolean isIgnorable(Throwable th) {
        return getJob().childCancelled(th);
    }

}
