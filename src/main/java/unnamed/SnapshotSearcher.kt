/*
 * Declares suspend queries over file snapshots kept in a full-text `snapshot` table, with default
 * methods built on the abstract ones. `search` turns a directory and a search term into a
 * path-prefix `LIKE` pattern and a wildcard `MATCH` term, then runs raw SQL through `runQuery`.
 * `forEachChunk` splits a string list into batches for `queryChunk` and passes each count to a
 * callback.
 */
package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.io.File

interface SnapshotSearcher {
    companion object {}

    suspend fun runQuery(query: SupportSQLiteQuery): List<SearchResult2>

    suspend fun findByPath(path: String): FileSnapshot2?

    suspend fun queryChunk(items: List<String>): List<SnapshotCount>

    suspend fun findByName(name: String): List<SnapshotIndex>

    suspend fun getAll(): List<SnapshotIndex>

    suspend fun insertAll(items: List<FileSnapshot2>)

    suspend fun search(path: String, query: String): List<SearchResult2> {
        val sf = File.separator
        // Adds a missing trailing separator before `%`, so "/a" becomes "/a/%" and matches "/a/x"
        // but not "/ab".
        val path = when {
            path.endsWith(sf) -> path
            else -> path + sf
        } + "%"

        val searchQuery = buildString {
            append("*")
            append(TextSegmenter.segment(query))
            append("*")
        }

        val sql = "\n        SELECT DISTINCT path, name, last_modified, 0 AS search_mode, replace(\n            replace(\n                snippet(snapshot, '\u001a', '\u001a', '...',-32,32), '\n', ''\n            ), '\r', ''\n        ) AS preview\n        FROM snapshot\n        WHERE path LIKE ?\n        AND content MATCH ?\n        ORDER BY last_modified\n        "

        return runQuery(SimpleSQLiteQuery(sql, arrayOf(path,  searchQuery)))
    }

    suspend fun forEachChunk(list: List<String>, consumer: (SnapshotCount) -> Unit) {
        // 1000 items give three `queryChunk` calls of 400, 400 and 200 items; an empty list makes
        // no call.
        val maxVariables = 400
        list.chunked(maxVariables).forEach { chunk ->
            queryChunk(chunk).forEach(consumer)
        }
    }
}
