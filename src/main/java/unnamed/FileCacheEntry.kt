/*
 * Tracks one file by path and by a version that NoteNotifications must accept as a notes id, and
 * keeps a posted note in step with the file's content. load reads the text on a background
 * executor. onContentRead records the modification time, posts the note and starts a CacheJob on
 * the main thread, and that job reports back through onChanged. onChanged releases the id and
 * forgets the path once the file is gone, and reloads only when the modification time differs from
 * the last read. The volatile fields are shared between background and main threads.
 */
package unnamed

import java.io.File

class FileCacheEntry(
    val path:String,
    val version:Int
): ChangeObserver<CountedTask> {
    val file:File by lazy(LazyThreadSafetyMode.NONE) { File(path) }
    /**
     * Becomes false once the file is missing or NoteNotifications stops accepting the version.
     */
    val isValid:Boolean get() = file.isFile && NoteNotifications.isNotesId(version)

    @Volatile
    private var job:CacheJob? = null


    @Volatile
    private var lastModified:Long? = null

    @Volatile
    private var cancelled = false

    fun load() {
        val readTask = ReadTextTask().simplify(ReadTextTask.ReadParams(file))
            FlowBuilder.runOn(readTask, TaskExecutors.instance.background())
                .onResult { onContentRead(it as String) }
                .onError { /* read failures are ignored */ }
                .launch()
    }

    private fun onContentRead(value: String) {
        if (!cancelled) {
            lastModified = file.lastModified()
            NoteNotifications.postNote(file, value, version)
            startJob()
        }
    }

    /**
     * The job is only ever created on the main thread. The posted branch rechecks cancelled,
     * because cancel can run between the post and its execution. The direct branch relies on the
     * check already made in onContentRead.
     */
    private fun startJob() {
        if (MainThreadPoster.isMainThread()) {
            if (job!= null) return
            CacheJob().also {
                it.setPath(path)
                it.dispatcher.observers.add(this)
                it.start()
                job = it
            }
        } else {
            MainThreadPoster.getMainHandler().post {
                if (job!= null || cancelled) return@post
                CacheJob().also {
                    it.setPath(path)
                    it.dispatcher.observers.add(this)
                    it.start()
                    job = it
                }
            }
        }
    }


    /**
     * Sets cancelled before detaching the job, so reads that finish later post no note and start
     * no job.
     */
    fun cancel() {
        cancelled = true
        val task = job
        job = null
        if (task != null) {
            task.cancel()
            task.release()
            task.dispatcher.observers.remove(this)
        }
    }

    /**
     * Equality and hashing use only path and version, the same two values that serialize writes.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FileCacheEntry) return false
        val that = o
        if (path != that.path) return false
        return version == that.version
    }

    override fun hashCode(): Int {
        return path.hashCode() * 31 + version.hashCode()
    }

    override fun onChanged(bus: CountedTask) {
        if (!file.isFile) {
            NoteNotifications.releaseIfInRange(version)
            Paths2.forget(path)
            return
        }
        val m = file.lastModified()
        val last = lastModified
        if (last != null && m == last) {
            return
        }
        load()
    }

    override fun toString(): String {
        return serialize(path, version)
    }

    companion object {
        /**
         * Expects the two-line form produced by serialize, for example "/a/b.txt\n5". Null input,
         * any other line count, an unparsable version or one not accepted as a notes id each
         * return null.
         */
        fun parse(str:String?): FileCacheEntry? {
            val parts = str?.split('\n')
            if (parts == null || parts.size != 2) return null
            val vnullable = NumberParser2.parseInt(parts[1])
            if (vnullable == null || !NoteNotifications.isNotesId(vnullable)) return null
            return FileCacheEntry(parts[0], vnullable)
        }

        fun serialize(path: String, version:Int): String {
            return "" + path + "\n" + version
        }
    }
}
