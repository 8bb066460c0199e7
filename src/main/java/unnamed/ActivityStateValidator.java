/*
 * Checks that a recorded sequence of boot events matches, exactly and in order, the one sequence
 * expected for the given boot session. The session picks the expected event list, and
 * matchesEvents compares that list step by step with the records.
 */
package unnamed;

import java.util.List;

public final class ActivityStateValidator {
    public static final boolean isEventSetValid(BootSession bootSession, List<TimedRecordList.Record<BootEvent>> records) {
        // Both calls throw NullPointerException on a null argument before any matching starts.
        bootSession.getClass();
        records.getClass();
        switch (bootSession) {
            case MAIN:
                return matchesEvents(records, BootEvent.APP_ATTACHED, BootEvent.APP_CREATED, BootEvent.MAIN_ATTACH, BootEvent.MAIN_CREATE, BootEvent.MAIN_STARTUP, BootEvent.MAIN_SKIP_UPGRADED, BootEvent.MAIN_SKIP_LOCK, BootEvent.MAIN_CONTENT);
            case EDITOR:
                return matchesEvents(records, BootEvent.APP_ATTACHED, BootEvent.APP_CREATED, BootEvent.MAIN_ATTACH, BootEvent.MAIN_CREATE, BootEvent.MAIN_STARTUP, BootEvent.MAIN_SKIP_UPGRADED, BootEvent.MAIN_SKIP_LOCK, BootEvent.EDITOR_CREATE, BootEvent.EDITOR_LOADED);
            case NOTE:
                return matchesEvents(records, BootEvent.APP_ATTACHED, BootEvent.APP_CREATED, BootEvent.NOTE_ATTACH, BootEvent.NOTE_CREATE, BootEvent.NOTE_SKIP_UPGRADED, BootEvent.NOTE_LOADED);
            default:
                WhenBranchesKt.throwNoWhenBranchMatched();
                return false;
        }
    }

    public static final boolean matchesEvents(List<TimedRecordList.Record<BootEvent>> records, BootEvent... events) {
        int length = events.length;
        // A length mismatch fails at once, so records with an extra or missing step never match;
        // for example, 5 records against the 6 NOTE events return false.
        if (length != records.size()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            // Compares by identity with !=, and the first step that differs returns false.
            if (events[i] != records.get(i).getStep()) {
                return false;
            }
        }
        return true;
    }
}
