/*
 * Turns a list of files, each with optional preloaded text, into snapshots by splitting the list
 * into fixed-size chunks and running each chunk in its own async job. A job reads any missing
 * text, builds snapshots, inserts the batch into the store, then calls clearContent on each before
 * returning them. exec waits for every job and joins the results in chunk order. Files whose text
 * fails to read are left out.
 */
package unnamed

import android.os.SystemClock
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SnapshotWriter(private val store: SnapshotSearcher) :
    UseCase<SnapshotWriter.SnapshotBuilder, List<FileSnapshot2>> {

    class SnapshotBuilder(val chunkSize: Int = 10) {
        val entries = ArrayList<Pair<File, String?>>()

        fun add(file: File, document: String?) {
            entries.add(Pair(file, document))
        }

        fun addAll(files: List<File>) {
            entries.addAll(files.map { i ->
                Pair(i, null)
            })
        }
    }

    private suspend fun loadAndInsert(
        files: List<Pair<File, String?>>,
        from: Int,
        to: Int
    ): List<FileSnapshot2> {
        val list = ArrayList<FileSnapshot2>()
        for (i in from until to) {
            val pair = files[i]
            val snapshot = prepareEntry(pair) ?: continue
            list.add(snapshot)
        }
        store.insertAll(list)
        // This runs only after insertAll, so the store receives the snapshots before their content
        // is cleared.
        list.forEach { i -> i.clearContent() }
        return list
    }

    private fun prepareEntry(pair: Pair<File, String?>): FileSnapshot2? {
        val file = pair.first
        // A null document means the text is read from disk with the default charset; a read
        // failure is reported and the entry skipped by returning null.
        val document = pair.second ?: try {
            val charset = EditorSettings.INSTANCE.defaultCharset
            val writer = FileWriterFactory.instance.newDocumentWriter(file).apply { this.charset = charset }
            writer.readText()
        } catch (e: IOException) {
            CrashHandler.INSTANCE.reportCrash(e, "prepareContent: Failed to read text $file")
            null
        } ?: return null
        return FileSnapshot2.createSnapshot(file, document)
    }

    override suspend fun exec(input: SnapshotBuilder): List<FileSnapshot2> {
        val startTime = SystemClock.elapsedRealtime()
        val entries = input.entries
        val totalCount = entries.size
        if (totalCount <= 0) {
            return emptyList()
        }
        val chunkSize = input.chunkSize
        check(chunkSize >= 1)
        val list = ArrayList<Deferred<List<FileSnapshot2>>>()
        // This is ceiling division, e.g. 25 entries with chunkSize 10 give 3 chunks covering 0-10,
        // 10-20 and 20-25.
        val chunkCount = maxOf((totalCount + chunkSize - 1) / chunkSize, 1)
        for (index in 0 until chunkCount) {
            val from = index * chunkSize
            val to = minOf(from + chunkSize, totalCount)
            val item = SharedScope.INSTANCE.getSharedFlow().async {
                loadAndInsert(entries, from, to)
            }
            list.add(item)
        }
        val awaitAll = list.awaitAll()
        val result = awaitAll.flatten()
        return result
    }
}
