/*
 * Builds a TaskResult2 from the owner's profile, substituting Unknown for a null or empty display
 * name, and returns it directly without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProfileFetcher extends OwnedBase<Unit, TaskResult2> {
    @Override
    public Object fetch(Unit unit, Continuation<? super TaskResult2> continuation) {
        String displayName = getOwner().getProfile().getDisplayName();
        String name = null;
        if (displayName != null && displayName.length() != 0) {
            name = displayName;
        }
        if (name == null) {
            name = "Unknown";
        }
        return new TaskResult2(name, getOwner().getProfile().getAccountId(), getOwner().getProfile());
    }
}
