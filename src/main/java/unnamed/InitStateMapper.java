/*
 * Maps each Initializer.Listener state one-to-one onto an AwaitResult: successful initialization
 * becomes INITIALIZED and failed initialization becomes FAILED.
 */
package unnamed;

public final class InitStateMapper {
    public static final AwaitResult toAwaitResult(Initializer.Listener state) {
        switch(state) {
            case NOT_INITIALIZED: {
                return AwaitResult.NOT_INITIALIZED;
            }
            case INITIALIZING: {
                return AwaitResult.INITIALIZING;
            }
            case INITIALIZED_SUCCESSFULLY: {
                return AwaitResult.INITIALIZED;
            }
            case INITIALIZED_FAILED: {
                return AwaitResult.FAILED;
            }
            default: {
                // An unmatched value is reported through Errors.noWhenBranchMatched; the null
                // after it is returned only if that call returns.
                Errors.noWhenBranchMatched();
                return null;
            }
        }
    }
}
