package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/** Handle held by a child that links it to its parent job. */
public interface CancellableParent extends DisposableHandle {

	/** Called when the child is cancelled with the given cause. */
	boolean childCancelled(Throwable cause);

	/**
	 * Returns the parent job this handle links the child to.
	 */
	Job getParent();
}
