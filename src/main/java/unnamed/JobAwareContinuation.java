/*
 * Base for list nodes tied to a Job: subclasses decide whether they are cancellable and handle
 * cancellation, and dispose unlinks the node from its job. setJob must run before dispose, getJob
 * or toString, or an uninitialized-property exception is thrown.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DisposableHandle;

public abstract class JobAwareContinuation extends ListNode implements DisposableHandle, CoroutineHolder {
    public Job job;

    public abstract boolean isCancellable();

    public abstract void onCancelled(Throwable cause);

    @Override
    public NodeList getList() {
        return null;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void dispose() {
        getJob().removeNode(this);
    }

    public final Job getJob() {
        Job job = this.job;
        if (job != null) {
            return job;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        // Present only because the method must return a value; the call above always throws.
        return null;
    }

    public final void setJob(Job job) {
        this.job = job;
    }

    @Override
    public String toString() {
        return ObjectDescriptions.simpleClassName(this) + '@' + ObjectDescriptions.identityHex(this) + "[job@" + ObjectDescriptions.identityHex(getJob()) + ']';
    }
}
