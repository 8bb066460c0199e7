package unnamed

import android.os.SystemClock

/** The named steps of a task, each with the time it was reached, in order. */
class RecordHistoryList {
    val records = ArrayList<Pair<String, Long>>()

    fun addRecord(name: String) {
        records.add(name to SystemClock.elapsedRealtime())
    }
}
