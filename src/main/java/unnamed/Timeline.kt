package unnamed

import android.os.SystemClock

/**
 * The timed record of one backup run: each stage with the flag it ended on, against the run's
 * start. Nothing is recorded before start().
 */
class Timeline(val trigger: BackupTrigger) {
    private val records = TimedRecordList<Pair<BackupStage, BackupFlag>>()

    fun start(): Boolean = records.start()

    fun report(stage: BackupStage, flag: BackupFlag) {
        records.addRecord(stage to flag, SystemClock.elapsedRealtime())
    }

    fun record(stage: BackupStage, flag: BackupFlag) = report(stage, flag)

    /** The records so far, or null before start(). */
    fun snapshot(): TimedRecordList<Pair<BackupStage, BackupFlag>>? = if (records.isStarted) records else null
}
