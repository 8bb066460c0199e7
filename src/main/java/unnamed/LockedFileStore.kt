package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

/**
 * File store that guards reads and writes of its file with the store's read/write lock.
 */
class LockedFileStore private constructor(private val key: String, val file: File, val handle: FileHandle) : FileStore(key) {
    
    companion object Factory : BaseFactory<LockedFileStore,File>() {
        
        override fun create(key: String, file: File?): LockedFileStore {
            /*
             * The given file is used only when its path matches the key.
             */
            val f = if (file?.absolutePath != key) {
                File(key)
            } else {
                file
            }
            val handle = FileHandle(f)
            return LockedFileStore(key, handle.file!!, handle)
        }
    }
    
    /**
     * Writes to the file while holding the write lock.
     */
    fun write(block : (OutputStream)->Unit) {
        withWriteLock(OutputStreamWriter2(block))
    }
    
    fun <T> withWriteLock(codec: StreamCodec<T>) {
        // Read locks held by this thread are released first and taken back afterwards.
        val reentry = lock.readLock().let {
            // A thread waiting for the write lock while holding a read lock would block forever,
            // so read holds are dropped first. A thread that already owns the write lock may keep
            // them. With two read holds, n = 2.
            val n = if (lock.writeHoldCount == 0) {
                lock.readHoldCount
            } else {
                0
            }
            for (i in 0 until n) {
                it.unlock()
            }
            n
        }
        lock.writeLock().lock()
        return try {
            FileWriter.writeToFile(handle,codec)
        } finally {
            // Read holds are restored before the write lock is released, so no other writer can
            // get in between.
            repeat(reentry) {
                lock.readLock().lock()
            }
            lock.writeLock().unlock()
        }
    }
    
    fun <R> read(block : (FileInputStream)->R) : R {
        lock.readLock().lock()
        return try {
            handle.openInputStream().use {
                block(it)
            }
        } finally {
            lock.readLock().unlock()
        }
    }
}
