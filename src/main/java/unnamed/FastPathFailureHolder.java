/*
 * Abstract base whose subclasses report a failure Throwable through one method.
 */
package unnamed;

public abstract class FastPathFailureHolder {

	public abstract Throwable tryInternalFastPathGetFailure();
}
