/*
 * Runs a keyword search that can combine a full-text search through SnapshotSearcher with a
 * file-name match over the keys of a KeyTracker snapshot, running the two at the same time on the
 * IO dispatcher. exec picks the sources from param.mode, and mergeResults then folds both result
 * lists into one entry per path. During the merge, applyMarkers and markMatch write each entry's
 * snippet and add to its rank. The merged entries are sorted and returned together with the
 * snapshot that was used.
 */
package unnamed

import core.writer.db.AppDb
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SearchTask(
    private val searchRepo: SnapshotSearcher,
) : UseCase<SearchParams, SearchResult> {

    /**
     * 合并相同记录，合并时同时计算相关度
     */
    private fun mergeResults(
        param: SearchParams,
        vararg list: List<SearchResult2>?
    ): MutableMap<String, SearchResult2> {
        val res = LinkedHashMap<String, SearchResult2>()
        val retain = SearchedRetainState.createEmpty()
        for (set in list) {
            if (set == null) continue
            for (item in set) {
                if (item == null) continue
                retain.clear()
                var ret = retain.checkAndLoad(param, item)
                if (ret != null) continue

                if (item.searchMode == 1) {
                    if (!markMatch(param, retain, item)) continue
                }
                if (item.searchMode == 0) {
                    applyMarkers(param, retain, item)
                }
                // An earlier result for this path is merged with this one.
                val earlier = res[item.path]
                if (earlier == null) {
                    res[item.path] = item
                    continue
                }
                // When a full-text hit and a name hit share a path, the kept entry takes the other
                // one's snippet or preview, and the two ranks are added.
                if (earlier.searchMode == 0 && item.searchMode == 1) {
                    earlier.snippet = item.snippet
                } else if (earlier.searchMode == 1 && item.searchMode == 0) {
                    earlier.preview = item.preview
                }
                earlier.rank += item.rank
            }
        }
        return res
    }

    /**
     * The snapshot comes from param.cache when it is set; otherwise a new one is built from the
     * edit-record DAO session.
     */
    private suspend fun resolveSnapshot(param: SearchParams): KeyTracker {
        return param.cache
            ?: AppDb.instance.editRecordDao.createSession().exec(Unit)
    }

    /**
     * The keyword must occur, ignoring case, first in the full key and then in its file name. The
     * list is created as soon as a name matches, so the result is null only when no name matched,
     * and it can be empty if no matched key is a regular file.
     */
    private fun findMatches(snapshot: KeyTracker, keyword: String): MutableList<SearchResult2>? {
        var set: MutableList<SearchResult2>? = null
        for (item in snapshot.keys) {
            var i = item.indexOf(keyword, ignoreCase = true)
            if (i < 0) continue

            val key = File(item).name
            if (!key.contains(keyword, true)) continue
            if (set == null) set = mutableListOf()
            val file = File(item)
            if (!file.isFile) continue
            set.add(SearchResult2(item, key, file.lastModified(), 1, "").also {
                it.file = (file)
            })
        }
        return set
    }

    override suspend fun exec(param: SearchParams): SearchResult {
        val snapshot = resolveSnapshot(param)
        val builder: RecordHistoryList? = null
        builder?.addRecord("count")

        val dsp = Dispatchers.IO
        // Mode 1 skips the full-text search and mode 0 skips the name search; any other mode runs
        // both at once.
        val flow = withContext(dsp) {
            val deferredFTS = if (param.mode == 1) null else
                async { searchRepo.search(param.under, param.keyword) }
            val deferredPath = if (param.mode == 0) null
            else async { findMatches(snapshot, param.keyword) }
            arrayOf<List<SearchResult2>?>(deferredFTS?.await(), deferredPath?.await())
        }
        builder?.addRecord("search")

        val bar = mergeResults(param, *flow).values.toMutableList()
        // Ordering follows SearchResult2's natural ordering.
        bar.sort()
        builder?.addRecord("retain")
        return SearchResult(bar, snapshot)
    }

    /**
     * 根据预览中的命中标记和关键字出现次数累加相关度
     */
    private fun applyMarkers(
        param: SearchParams,
        retain: SearchedRetainState,
        item: SearchResult2
    ) {
        item.snippet = retain.shrinkDirWithSeparator + retain.name
        // 标记之间的每个字符加 1 分
        var inMark = false
        for (c in retain.preview) {
            if (c == '\u001A' && !inMark) {
                inMark = true
            } else if (c == '\u001A') {
                inMark = false
            } else if (inMark) {
                item.rank += 1
            }
        }
        val cell = param.keyword.length
        // For keywords longer than one character, every non-overlapping occurrence, ignoring case,
        // in the unmarked preview adds 100, so keyword "ab" in "abab" adds 200.
        if (cell > 1) {
            val array = retain.preview.replace("\u001A", "")
            var start = 0
            while (true) {
                val i = array.indexOf(param.keyword, start, true)
                if (i < 0) break
                item.rank += 100
                start = i + cell
            }
        }
    }

    /**
     * 带命中标记
     */
    private fun markMatch(
        param: SearchParams, retain: SearchedRetainState, item: SearchResult2
    ): Boolean {
        val i = retain.name.indexOf(param.keyword, ignoreCase = true)
        if (i < 0) {
            item.snippet = retain.shrinkDirWithSeparator + retain.name
            return false
        }
        val markedName = StringBuilder().apply {
            this.append(retain.name)
            insert(i + param.keyword.length, '\u001A')
            insert(i, '\u001A')
        }.toString()
        item.snippet = retain.shrinkDirWithSeparator + markedName
        item.rank += 10000
        return true
    }

    companion object

}
