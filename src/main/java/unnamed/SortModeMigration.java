/*
 * Migration step that runs only when getVersion() is 7427. It rewrites a stored sort_mode equal to
 * SortMode.MANUALLY's ordinal as SortOrder.MANUALLY's ordinal. Every other case leaves storage
 * unchanged, and all paths return Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SortModeMigration extends SuspendHandler {
    @Override
    public Object handle(Unit unit, Continuation<? super Unit> continuation) {

        if (getVersion() != 7427) {
            return Unit.INSTANCE;
        }

        MmkvStorage storage = MmkvConfigStore.getConstValue().get();

        final int manually = Preferences.getInt(storage, "sort_mode", 0, 2, null);

        if (manually != SortMode.MANUALLY.ordinal()) {
            return Unit.INSTANCE;
        }

        storage.putInt("sort_mode", SortOrder.MANUALLY.ordinal());

        return Unit.INSTANCE;
    }
}
