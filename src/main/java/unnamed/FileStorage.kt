/*
 * Mirrors a JSON object held through the inherited data accessors to the file at path, with load,
 * save, delete and reload all synchronized on the instance. The companion holds one listener list
 * shared by every instance, and notifyListeners passes each listener a StorageEventInfo built from
 * the operation, this instance's options and the value. Save, delete and reload never notify, so
 * callers must call notifyListeners themselves.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

open class FileStorage(val path: String, val options: StorageConfig.Options) : JsonDataHolder() {

    companion object {
        private val listeners = MutableStateFlow<List<(StorageEventInfo) -> Unit>>(emptyList())

        fun addListener(listener: (StorageEventInfo) -> Unit) {
            // Retry until compareAndSet succeeds, so an add racing another add or remove is not
            // lost; the list is immutable, so readers get a stable snapshot.
            while (true) {
                val cached = listeners.value
                val updated = cached + listener
                if (listeners.compareAndSet(cached, updated))
                    break
            }
        }

        fun removeListener(listener: (StorageEventInfo) -> Unit) {
            while (true) {
                val cached = listeners.value
                // List minus drops only the first equal entry, so a listener added twice stays
                // registered once.
                val updated = cached - listener
                if (listeners.compareAndSet(cached, updated))
                    break
            }
        }
    }

    @Synchronized
    open fun loadFromFile(): Boolean {
        val file = File(path)
        try {
            // A null read returns false without logging, unlike the exceptions below.
            val byteArray = MainThreadRunner.readBytes(file) ?: return false
            val fileEncoding = String(byteArray)
            setData(JSONObject(fileEncoding))
            return true
        } catch (e: FileNotFoundException) {
            ErrorLogger.log("Storage JSON file not found in local cache:", e)
        } catch (e: Exception) {
            ErrorLogger.log("Failed to read storage JSON file:", e)
        }
        return false
    }

    @Synchronized
    fun notifyListeners(operation: CacheOperation, value: Any?) {
        val currentListeners = listeners.value
        if (currentListeners.isNotEmpty()) {
            val info = StorageEventInfo(operation, options, value)
            currentListeners.forEach { listener -> listener(info) }
        }
    }

    @Synchronized
    fun fileExists(): Boolean = File(path).exists()

    /**
     * Saves data to file.
     * Does NOT notify listeners.
     * Does NOT trigger reload of data.
     */
    @Synchronized
    open fun saveToFile(): Boolean {
        val file = File(path)
        // With no data held, nothing is written and false is returned.
        if (getData() == null) return false
        return MainThreadRunner.writeText(file, getData().toString())
    }

    /**
     * Resets in-memory data.
     * Deletes file.
     * Does NOT notify listeners.
     */
    @Synchronized
    open fun deleteFile(): Boolean {
        clearData()
        return File(path).delete()
    }

    /**
     * Reloads data from file.
     * Does NOT notify listeners.
     */
    fun reload(): Boolean {
        synchronized(this) {
            loadFromFile()
            // initData runs after the load attempt whatever its result.
            super.initData()
        }
        return true
    }
}
