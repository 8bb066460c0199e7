/*
 * Static helper that returns the failure a FastPathFailureHolder reports through its fast path.
 */
package unnamed;

public final class FutureUtils2 {
    public static Throwable getFailure(FastPathFailureHolder fastPathFailureHolder) {
        return fastPathFailureHolder.tryInternalFastPathGetFailure();
    }
}
