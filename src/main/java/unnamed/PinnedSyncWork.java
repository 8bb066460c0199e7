/*
 * Tops up two stored id lists, pending and done, from the full id groups that IdLists returns.
 * Each list changes only when it is non-empty and shorter than its group. In that case, group ids
 * not yet present are appended until the sizes match, and the list is written back to AppConfig.
 * An empty list stays empty, and a list at or above the group size is left as it is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class PinnedSyncWork extends SuspendHandler {

    // Tops up the stored id lists with default ids they are still missing.
    @Override
    public Object doWork(Unit value, Continuation<? super Unit> continuation) {
        List pendingIds = AppConfig.getImportValue().getPendingIds();
        List<Integer> pendingValues = IdLists.idsOf(IdGroup.PENDING);
        int pendingSize = pendingValues.size();

        if (!pendingIds.isEmpty() && pendingIds.size() < pendingSize) {

            // Any list other than ArrayList or LinkedList is copied into a mutable list before add
            // is called; those two types are changed in place.
            if (!(pendingIds instanceof ArrayList) && !(pendingIds instanceof LinkedList)) {
                pendingIds = CollectionsKt.toMutableList(pendingIds);
            }

            for (Integer pendingId : pendingValues) {
                // With the group {1,2,3,4} and the stored list {2}, ids 1, 3 and 4 are appended,
                // giving {2,1,3,4}. The size check stops appending once the group size is reached.
                if (pendingIds.size() < pendingSize && !pendingIds.contains(pendingId)) {
                    pendingIds.add(pendingId);
                }
            }

            AppConfig.getImportValue().setPendingIds(pendingIds);
        }

        List doneIds = AppConfig.getImportValue().getDoneIds();
        List<Integer> doneValues = IdLists.idsOf(IdGroup.DONE);
        int doneSize = doneValues.size();

        // Same procedure for the done list against its own group.
        if (!doneIds.isEmpty() && doneIds.size() < doneSize) {

            if (!(doneIds instanceof ArrayList) && !(doneIds instanceof LinkedList)) {
                doneIds = CollectionsKt.toMutableList(doneIds);
            }

            for (Integer doneId : doneValues) {
                if (doneIds.size() < doneSize && !doneIds.contains(doneId)) {
                    doneIds.add(doneId);
                }
            }

            AppConfig.getImportValue().setDoneIds(doneIds);
        }

        return Unit.INSTANCE;
    }
}
