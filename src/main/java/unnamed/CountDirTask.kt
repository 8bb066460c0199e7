/*
 * Counts the TXT files listed from a folder, reusing counts held in the store and counting the
 * other files afresh. exec holds a mutex shared by all instances, so only one count runs at a
 * time. Both phases fill one KeyTracker: stored entries are merged first, and the files still left
 * go through SnapshotWriter in recordAndCount. The listener, if set, hears of each result the
 * tracker accepts.
 */
package unnamed

import android.os.SystemClock
import core.writer.util.file.FileType
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CountDirTask(private val store: SnapshotSearcher) :
    UseCase<File, KeyTracker> {

    interface ResultListener {
        fun onCounted(info: String, charCount: Int,cjkCount:Int,langWordCount:Int, noSignCount: Int)
    }

    private var listener: ResultListener? = null

    fun setListener(l: ResultListener?) {
        listener = l
    }

    private suspend fun countDbCacheAndGetNeedBackup(
        dbFolder: File,
        statsResult: KeyTracker
    ): List<File> {
        val cacheStart = SystemClock.elapsedRealtime()
        val fileList = FileType.TXT.listFiles(dbFolder).toMutableList()

        if (fileList.isEmpty()) return emptyList()

        val startCountCache = SystemClock.elapsedRealtime()
        // Keyed by canonical path so that each stored entry, matched by its path, strikes its file
        // off the pending set.
        val cachedKeyMap = mutableMapOf<String, File>().apply {
            fileList.forEach { file ->
                this[FileUtils.getCanonicalPathOf(file)] = file
            }
        }
        val uncountList = fileList.map {
            FileSnapshot2.fileSnapshotId(it)
        }

        store.forEachChunk(uncountList) {
            if (statsResult.mergeFrom(it)) {
                listener?.onCounted(it.path, it.length,it.cjkCount,it.langWordCount, it.notSignCount)
            }
            // Removed even when the merge is rejected, so a file found in the store is never
            // counted again.
            cachedKeyMap.remove(it.path)
        }

        // The list is reused to hold the files that the store did not cover.
        fileList.clear()


        // A non-empty leftover file is returned for a new count, while a zero-length file is
        // recorded straight away with all counts at zero.
        for (entry in cachedKeyMap) {
            if (entry.value.length() > 0) {
                fileList.add(entry.value)
            } else {
                statsResult.addKey(FileUtils.getCanonicalPathOf(entry.value))
                listener?.onCounted(FileUtils.getCanonicalPathOf(entry.value), 0,0,0, 0)
            }
        }

        return fileList
    }

    override suspend fun exec(arg: File): KeyTracker {
        mutex.withLock() {
            val countResult = KeyTracker(FileMessage.FILE_MSG_TYPE.value)

            countResult.setStartOffsetValue(System.currentTimeMillis())
            val fileList = countDbCacheAndGetNeedBackup(arg, countResult)
            // Records how long the cached phase took.
            countResult.setLastOffset(System.currentTimeMillis() - countResult.startOffset)
            countResult.setTotal(fileList.size)

            recordAndCount(fileList, countResult)

            // Time since the count started, e.g. start 0 and now 900 give 900.
            countResult.setMaxOffset(System.currentTimeMillis() - countResult.startOffset)
            countResult.setEndOffset(System.currentTimeMillis())
            return countResult
        }
    }

    private suspend fun recordAndCount(fileList: List<File>, countResult: KeyTracker) {
        val startRecord = SystemClock.elapsedRealtime()

        val snapshot = SnapshotWriter.SnapshotBuilder().apply {
            addAll(fileList)
        }

        SnapshotWriter(store).exec(snapshot).forEach {
            if (countResult.mergeFromOther(it)) {
                listener?.onCounted(it.path, it.charCount,it.cjkCount,it.langWordCount, it.notSignCount)
            }
            // Clears each result's content once it has been merged and reported.
            it.clearContent()
        }
    }

    companion object {
        /**
         * Lives in the companion object, so every instance shares this one lock.
         */
        private val mutex= Mutex()
    }
}
