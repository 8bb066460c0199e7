/*
 * Turns a batch of files into FileSnapshot records and stores them through the writer. invoke
 * splits the items into fixed-size index ranges and runs loadAndInsert for each range as its own
 * async job. Each job resolves the text with prepareContent, inserts its non-null snapshots in one
 * insertAll call, and then clears their transformed content. The results are joined in chunk
 * order, so the output follows the input order, minus any files that could not be read.
 */
package unnamed

import android.os.SystemClock
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Writes snapshot records to storage.
 */
class SaveSnapshotTask(
    private val writer: SnapshotSearcher,
) : Task2<SaveSnapshotTask.SnapshotBatch, List<FileSnapshot>> {

    /**
     * Collects file/text pairs in insertion order; chunkSize sets how many items each insert job
     * handles.
     */
    class SnapshotBatch(
        private val chunkSize: Int = 10,
    ) {
        val items = mutableListOf<Pair3<File, String?>>()

        fun add(file: File, text: String?) {
            items.add(Pairs.of(file, text))
        }

        fun addFiles(files: List<File>) {
            // A null text makes prepareContent read the file from disk later.
            items += files.map { Pairs.of(it, null) }
        }

        fun getChunkSize(): Int = chunkSize
    }

    override suspend operator fun invoke(params: SnapshotBatch): List<FileSnapshot> {
        val start = SystemClock.elapsedRealtime()
        val total = params.items.size
        if (total <= 0) return emptyList()
        // A chunk size below 1 throws IllegalStateException here, before the division below could
        // use it.
        check(params.getChunkSize() >= 1)
        val jobs = mutableListOf<Deferred<List<FileSnapshot>>>()
        // Round up so that a trailing partial chunk is still processed
        val chunks = RangeUtils.maxInt((total + params.getChunkSize() - 1) / params.getChunkSize(), 1)
        for (i in 0 until chunks) {
            val startIdx = i * params.getChunkSize()
            val endIdxExclusive = startIdx + params.getChunkSize()

            jobs += Dispatchers2.scope.async {
                // With 25 items and a chunk size of 10, the jobs cover 0..10, 10..20 and 20..25,
                // because the last end is clamped to total.
                loadAndInsert(params.items, startIdx, RangeUtils.minInt(endIdxExclusive, total))
            }
        }
        return jobs.awaitAll().flatten()
    }

    private suspend fun loadAndInsert(
        items: List<Pair3<File, String?>>,
        start: Int,
        endExclusive: Int,
    ): List<FileSnapshot> {
        val buffer = ArrayList<FileSnapshot>()
        for (i in start until endExclusive) {
            val snapshot = prepareContent(items[i])
            if (snapshot != null) {
                buffer += snapshot
            }
        }
        writer.insertAll(buffer)
        // Runs after insertAll, once per inserted snapshot, so the returned list holds snapshots
        // whose transformed content is cleared.
        buffer.forEach(FileSnapshot::clearTransformedContent)
        return buffer
    }

    private fun prepareContent(item: Pair3<File, String?>): FileSnapshot? {
        val (file, preloaded) = item
        val text = preloaded ?: try {
            val charset = PreferenceHolder.getExtra().getHandle().createHandle()
            FileReaders.getInstance().newAssetFile(file).withCharset(charset).readText()
        } catch (e: IOException) {
            // A failed read is reported and yields null, so that file is dropped without failing
            // the whole batch.
            ErrorReporter2.report(e, "prepareContent: Failed to read text $file")
            null
        }
        return if (text != null) FileSnapshot.create(file, text) else null
    }
}
