/*
 * Buffers boot-step events in a timed list and later records them against a boot session. The
 * shared `pending` list is started through cancelPending(), and addEvent only stores events once
 * the list has been started. submit() detaches the list and, on the main dispatcher after 3000 ms,
 * flushEntries checks the events and records each one. clear(), submit() or a rejected record set
 * `pending` to null, and nothing here creates a new list, so all later calls do nothing.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object BootAnalyzer {

    /**
     * Shared by every method; once it is null it stays null.
     */
    private var pending: TimedRecordList<BootEvent>? = TimedRecordList()

    fun cancelPending() {
        pending?.start()
    }

    fun clear() {
        val p = pending
        pending = null
        p?.reset()
    }

    fun addEvent(event: BootEvent) {
        pending?.let {
            // If addRecord returns null, the whole list is dropped, not just that event.
            if (it.isStarted && it.addRecord(event, SystemClock.elapsedRealtime()) == null) {
                pending = null
            }
        }
    }

    fun submit(session: BootSession): Boolean {
        val p = pending
        // The list is detached before the delayed flush, so events arriving during the 3000 ms
        // wait are ignored.
        pending = null
        if (p != null && p.isStarted) {
            SharedScope.sharedFlow.launch(Dispatchers.Main) {
                delay(3000L)
                flushEntries(p, session)
            }
            return true
        }
        return false
    }

    private fun flushEntries(list: TimedRecordList<BootEvent>, bootSession: BootSession) {
        // A list without a start time is discarded unrecorded.
        val startTime = list.startTime ?: return
        val records = list.records
        if (!ActivityStateValidator.isEventSetValid(bootSession, records)) {
            return
        }

        // Steps must strictly advance and timestamps must not go back; otherwise nothing is recorded.
        var prevTime = startTime
        var prevStep = -1
        for (record in records) {
            // Example: with startTime 4, steps with ordinals 0, 2, 3 at times 5, 5, 9 all pass; a
            // later ordinal 1, or a time of 8 after 9, stops the flush.
            if (record.step.ordinal > prevStep && record.timestamp >= prevTime) {
                prevTime = record.timestamp
                prevStep = record.step.ordinal
            } else {
                return
            }
        }

        // Reached only when every record passed, so a session gets all of its steps recorded or
        // none of them.
        for (record in records) {
            val state = PropertyRegistry.getState()
            state.record(record.step, record.cost, record.sum, bootSession)
        }

        // Early returns skip this reset, so a rejected list is left as it was.
        list.reset()
    }
}
