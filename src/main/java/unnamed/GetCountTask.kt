/*
 * Builds per-day edit statistics for a window of days ending today, plus an equally long
 * comparison window just before it. exec loads up to 2 * days + 1 entries starting from today's
 * day start. splitEntries places each entry into array or comparison by its day offset, and keeps
 * the newest entry older than both windows as a seed. updateCounts then fills gaps, comparison
 * first and array second, so each of slots 0 to days - 1 ends up holding a count.
 */
package unnamed

import android.util.SparseArray
import core.writer.db.AppDb
import kotlin.jvm.internal.Ref

class GetCountTask(
    private val repository: EditRecordDaoApi,
) : UseCase<GetCountTask.Params, GetCountTask.Result> {

    override suspend fun exec(params: Params): Result {
        val task = AppDb.instance.getEditRecordDao().createSession()
        val subssResult: KeyTracker = task.exec(Unit)
        val lastStartTime = DateTimeLocationHolder.SHARED.provide().weekRules().getDayStart(null, 0)
        val list = repository.loadEntries(
            lastStartTime, params.days * 2 + 1
        )
        // Whole days from the start given by getWeekStart to today's start, plus one, so a week
        // starting today gives 1.
        val dayDiff = (lastStartTime - DateTimeLocationHolder.SHARED.provide().weekRules().getWeekStart(
            lastStartTime, 0
        )) / 86400000 + 1
        val countResult = Result(
            params.days,
            lastStartTime,
            dayDiff.toInt(),
            BookLoader.INSTANCE.listBooks(null).size,
            subssResult.count
        )
        fillCounts(list, countResult, lastStartTime, params.days)
        return countResult
    }

    // 返回.实际的统计值
    private fun splitEntries(
        entries: List<DailyCount>, result: Result, lastStartTime: Long, days: Int
    ): DailyCount {
        val start = days - 1
        val end = -days
        var beforeNeedUpdate: DailyCount? = null
        var lastIndex: Int? = null
        for (entry in entries) {
            // Whole days back from today. With days = 7: today gives index 6, seven days back
            // gives -1 and comparison slot 6, and fourteen days back gives -8 and becomes a seed
            // candidate.
            val interval = (lastStartTime - entry.dayStart) / 86400000
            val intervalIndex = start - interval.toInt()
            //当前天的统计结果.
            if (intervalIndex >= 0) {
                result.array.put(intervalIndex, entry)
            } else if (intervalIndex >= end) {
                result.comparison.put(intervalIndex + days, entry)
            } else if (lastIndex == null || intervalIndex > lastIndex) {
                beforeNeedUpdate = entry
                lastIndex = intervalIndex
            }
        }
        // With no older entry, an empty DailyCount seeds leading gaps.
        return if (lastIndex == null || beforeNeedUpdate == null) {
            DailyCount()
        } else {
            beforeNeedUpdate
        }
    }

    private fun fillCounts(entries: List<DailyCount>, result: Result, lastStartTime: Long, days: Int) {
        var efficientDailyCount = Ref.ObjectRef<DailyCount>()
        efficientDailyCount.element = splitEntries(entries, result, lastStartTime, days)
        // The same Ref is passed to both calls, so the last entry seen in comparison seeds gaps at
        // the start of array. The comparison window lies days further back: its slot 0 is
        // 2 * days - 1 days before today.
        updateCounts(days, efficientDailyCount, lastStartTime, result.comparison, days)
        updateCounts(days, efficientDailyCount, lastStartTime, result.array)
    }


    data class Result(
        val days: Int,
        val todayStart: Long,
        val weekDayShift: Int,
        val bookCount: Int,
        val fileCount: Int,
        val array: SparseArray<DailyCount> = SparseArray(),
        val comparison: SparseArray<DailyCount> = SparseArray(),
    ) {
        /**
         * Slot days - 1 holds the entry whose dayStart equals todayStart.
         */
        val yesterday: DailyCount
            get() = array[days - 1]
    }

    data class Params @JvmOverloads constructor(val days: Int = 7) {
        init {
            // A zero or negative days makes require throw IllegalArgumentException.
            require(days > 0)
        }

    }

    companion object {
        fun updateCounts(
            days: Int,
            lastInvalidator: Ref.ObjectRef<DailyCount>,
            todayStart: Long,
            counts: SparseArray<DailyCount>,
            index: Int = 0,
        ) {

            for (i in 0 until days) {
                val stats = counts.get(i)
                if (stats == null) {
                    // A gap copies the seed's counts but moves it to this slot's day, keeping its
                    // time-of-day offset. With days = 7, index = 0 and i = 0, dayStart is
                    // todayStart minus 6 days.
                    val copy = lastInvalidator.element.clone()
                    val localOffset = copy.timestamp - copy.dayStart
                    copy.dayStart = todayStart - (days - 1 - i + index) * 86400000L
                    copy.timestamp = copy.dayStart + localOffset
                    counts.put(i, copy)
                } else {
                    // A real entry with a new dayStart becomes the seed for the gaps after it.
                    if (stats.dayStart != lastInvalidator.element.dayStart) {
                        lastInvalidator.element =
                            stats
                    }
                }
            }
        }
    }
}
