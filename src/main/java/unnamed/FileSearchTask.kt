/*
 * Searches for a keyword in two sources, a database search and a scan of file names over the paths
 * held in a KeyTracker, then merges the hits by path, scores them, and sorts them. invoke runs
 * both sources at the same time on the IO dispatcher and passes their lists to mergeResults.
 * mergeResults uses a single QueryTerms for all entries, and it calls addTextScore on database
 * hits and highlightMatch on file hits. The tracker comes from params.cache or is loaded from
 * AppDb, and it is returned in the SearchResult so a caller can pass it back on the next search.
 */
package unnamed

import core.writer.db.AppDb
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FileSearchTask(val database: SnapshotSearcher) : UseCase<SearchParams, SearchResult> {
    override suspend fun invoke(params: SearchParams): SearchResult {
        val cache = runFtsQuery(params)
        // Mode 0 runs only the database search and mode 1 runs only the file scan. Any other value
        // runs both. A source that is skipped adds a null, which mergeResults ignores.
        val (dbResult, fsResult) = withContext(Dispatchers.IO) {
            val task1 = if (params.mode != 1) async { database.search(params.under, params.keyword) } else null
            val task2 = if (params.mode != 0) async { searchFiles(cache, params.keyword) } else null
            arrayOf(task1?.await(), task2?.await())
        }
        return mergeResults(params, dbResult, fsResult)
            .values.toMutableList().apply { sortResults() }
            .let { SearchResult(it, cache) }
    }

    suspend fun runFtsQuery(params: SearchParams): KeyTracker {
        return params.cache ?: AppDb.instance.editRecordDao.keyTracker(Unit)
    }

    fun searchFiles(tracker: KeyTracker, keyword: String): MutableList<SearchResult2>? {
        var result: MutableList<SearchResult2>? = null
        for (path in tracker.keys) {
            // The full path is checked before getFileName, so a path that cannot match never has
            // its name extracted.
            if (path.indexOf(keyword, 0, true) < 0) continue
            val name = getFileName(path) ?: continue
            if (!name.contains(keyword, true)) continue
            if (result == null) {
                result = mutableListOf()
            }
            val file = File(path)
            // The list is created before this check. A keyword that matches only names that are
            // not regular files therefore returns an empty list, not null.
            if (!file.isFile) continue
            result.add(SearchResult2(path, name, file.lastModified(), 1).also {
                it.file = file
            })
        }
        return result
    }

    fun mergeResults(
        params: SearchParams,
        vararg lists: List<SearchResult2?>?
    ): Map<String, SearchResult2> {
        val results: MutableMap<String, SearchResult2> = LinkedHashMap()
        val terms = QueryTerms.create()
        for (list in lists) {
            if (list == null) continue
            for (existing in list) {
                if (existing == null) continue
                // The QueryTerms object is shared across entries, so it is reset before each entry
                // is matched.
                terms.reset()
                if (terms.matches(params, existing) != null) continue
                if (existing.searchMode == 1 && !highlightMatch(params, terms, existing)) {
                    continue
                }
                if (existing.searchMode == 0) addTextScore(params, terms, existing)
                val merged = results[existing.path]
                if (merged == null) {
                    results[existing.path] = existing
                    continue
                }
                // When the same path appears again, the first object stays in the map. It takes
                // the snippet or the preview from the hit of the other mode, and the ranks are
                // added together. For example, a database rank of 3 plus a file rank of 10001
                // gives 10004.
                if (merged.searchMode == 0 && existing.searchMode == 1) {
                    merged.snippet = existing.snippet
                } else if (merged.searchMode == 1 && existing.searchMode == 0) {
                    merged.preview = existing.preview
                }
                merged.rank = merged.rank + existing.rank
            }
        }
        return results
    }

    fun addTextScore(params: SearchParams, terms: QueryTerms, result: SearchResult2) {
        result.snippet = terms.prefix + terms.plainText
        val plain = terms.markedText
        var marked = false

        // Every character between a pair of \u001A markers adds one point
        for (j in plain.indices) {
            val ch = plain[j]
            if (ch == '\u001A' && !marked) {
                marked = true
            } else if (ch == '\u001A') {
                marked = false
            } else if (marked) {
                ++result.rank
            }
        }

        // Keywords of one character get no occurrence bonus. This guard also keeps an empty
        // keyword out of the loop, where idx would never advance. For example, with marked text
        // "a␚foo␚ foo" and keyword "foo", the marked span adds 3 and the two occurrences add 200.
        val queryLength = params.keyword.length
        if (queryLength > 1) {
            val plainText = plain.replace("\u001A", "")
            var idx = 0
            while (true) {
                idx = plainText.indexOf(params.keyword, idx, true)
                if (idx < 0) {
                    break
                }
                result.rank += 100
                // Moving past the match by the keyword's length counts only occurrences that do
                // not overlap.
                idx += queryLength
            }
        }
    }

    fun highlightMatch(params: SearchParams, terms: QueryTerms, result: SearchResult2): Boolean {
        val index = terms.plainText.indexOf(params.keyword, ignoreCase = true)
        if (index < 0) {
            // The snippet is set even when there is no match, though the caller then drops the
            // entry.
            result.snippet = terms.prefix + terms.plainText
            return false
        } else {
            val builder = StringBuilder()
            builder.append(terms.plainText)
            // The end marker goes in first so that index still points at the start of the match.
            // For example, "abc" with keyword "b" becomes "ab␚c" and then "a␚b␚c".
            builder.insert(index + params.keyword.length, '\u001A')
            builder.insert(index, '\u001A')
            val text = builder.toString()
            result.snippet = terms.prefix + text
            result.rank += 10000
            return true
        }
    }

    companion object
}
