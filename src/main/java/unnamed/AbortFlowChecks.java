/*
 * Rethrows the abort exception unless its owner field is the very same object passed as owner.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class AbortFlowChecks {
    public static final void checkOwner(AbortFlowException abortFlowException, Object owner) {
        if (abortFlowException.owner != owner) {
            throw abortFlowException;
        }
    }
}
