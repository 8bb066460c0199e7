/*
 * Converts each ReuseReason value to its fixed snake_case wire name.
 */
package unnamed;

public final class ReuseReasonMapper {
    public static final String toWireName(ReuseReason reuseReason) {
        switch (reuseReason) {
            case REUSE_NO_FILL:
                return "reuse_no_fill";
            case REUSE_ERROR:
                return "reuse_error";
            case REUSE_DURING_RELOAD:
                return "reuse_during_reload";
            case REUSE_RELOADED:
                return "reuse_reloaded";
            default:
                // A value with no case reaches BranchGuardKt.fail, and null is returned if that
                // call returns.
                BranchGuardKt.fail();
                return null;
        }
    }
}
