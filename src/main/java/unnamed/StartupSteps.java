/*
 * Checks recorded startup steps against a fixed expected sequence for each track. validateSequence
 * picks the sequence for MAIN, EDITOR or NOTE, and matchesSequence compares it with the records
 * position by position.
 */
package unnamed;

import java.util.List;

public final class StartupSteps {
    public final static boolean validateSequence(TrackInfo trackInfo, List<Timeline.Record<MainLockState>> records) {
        switch (trackInfo) {
            case MAIN:
                return matchesSequence(records, MainLockState.APP_ATTACHED, MainLockState.APP_CREATED, MainLockState.MAIN_ATTACH, MainLockState.MAIN_CREATE, MainLockState.MAIN_STARTUP, MainLockState.MAIN_SKIP_UPGRADED, MainLockState.MAIN_SKIP_LOCK, MainLockState.MAIN_CONTENT);
            case EDITOR:
                return matchesSequence(records, MainLockState.APP_ATTACHED, MainLockState.APP_CREATED, MainLockState.MAIN_ATTACH, MainLockState.MAIN_CREATE, MainLockState.MAIN_STARTUP, MainLockState.MAIN_SKIP_UPGRADED, MainLockState.MAIN_SKIP_LOCK, MainLockState.EDITOR_CREATE, MainLockState.EDITOR_LOADED);
            case NOTE:
                return matchesSequence(records, MainLockState.APP_ATTACHED, MainLockState.APP_CREATED, MainLockState.NOTE_ATTACH, MainLockState.NOTE_CREATE, MainLockState.NOTE_SKIP_UPGRADED, MainLockState.NOTE_LOADED);
            // Any other TrackInfo value goes to BranchErrors.noMatch; false is returned only if
            // that call returns normally.
            default:
                BranchErrors.noMatch();
                return false;
        }
    }

    public final static boolean matchesSequence(List<Timeline.Record<MainLockState>> list, MainLockState... mainLockStateArr) {
        int length = mainLockStateArr.length;
        // A length mismatch fails at once, so a missing, extra or repeated record makes the match
        // false.
        if (length != list.size()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            // Steps are compared with != by identity and in order, so two swapped steps fail even
            // when the counts agree.
            if (mainLockStateArr[i] != list.get(i).getStep()) {
                return false;
            }
        }
        return true;
    }
}
