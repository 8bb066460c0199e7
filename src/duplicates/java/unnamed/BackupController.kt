/*
 * Base for a backup feature that builds one presenter helper on first use and sends intents,
 * preference flags, live state and a stored wait list through it. Subclasses supply the helper and
 * the options that go into every intent. No intent can be built unless the helper reports a
 * service class. The wait-list methods share one stored entry and lock on the instance.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.LiveData

abstract class BackupController<T : BasePresenter> : SettingsPreference.PrefFactory {
    /**
     * Built once, on the first getHelper call, so the helper is attached and has its state applied
     * before any caller uses it.
     */
    private val helperLazy = lazyFactory {
        createAttachedHelper()
    }

    private var cachedSwitch: RepositoryHolder? = null
    private val supportsRestore = true

    open val primaryActivity: Class<out ErrorHandlingActivity> =
        ErrorHandlingActivity::class.java

    open val secondaryActivity: Class<out ErrorHandlingActivity> =
        ErrorHandlingActivity::class.java

    abstract fun createHelper(): T
    abstract fun createOptions(): BackupEntry

    open fun createSettingsIntent(): Intent? {
        val helper = getHelper()
        val cls = helper.getServiceClass() ?: return null
        val bundle = null
        val options = IntentOptions(createOptions(), bundle)
        return ErrorHandlingActivity.createIntent(options, cls, primaryActivity)
    }

    open fun createErrorIntent(err: Throwable): Intent? {
        val helper = getHelper()
        val bundle = helper.onErrorBundle(err) ?: return null
        val options = IntentOptions(createOptions(), bundle)
        val cls = helper.getServiceClass() ?: return null
        return ErrorHandlingActivity.createIntent(options, cls, secondaryActivity)
    }

    /**
     * Rebuilds the holder only when the helper's file source is a different object from the cached
     * one. A null source clears the cache, which also makes matches return false.
     */
    open fun getCachedSwitch(): RepositoryHolder? {
        val dataSource = getHelper().getFileSource()

        if (cachedSwitch?.repository === dataSource) {
            return cachedSwitch
        } else {
            cachedSwitch = dataSource?.let { RepositoryHolder(this, it) }
        }

        return cachedSwitch
    }

    fun getHelper(): T = helperLazy.value

    fun createAttachedHelper(): T = createHelper().apply {
        attach(this@BackupController)
        applyState()
    }

    open fun nameOf(user: StorageUser): String {
        val path = user.getPath()
        return path
    }

    fun markSyncedLocalBackups() {
        getHelper().getPrefs().putBoolean("synced_local_backups", true)
    }

    fun hasSyncedLocalBackups(): Boolean {
        val prefs = getHelper().getPrefs()
        return prefs.getBoolean("synced_local_backups", false)
    }

    fun getStateLiveData(): LiveData<Boolean> = getHelper().stateLiveData()

    @Synchronized
    fun getWaitBackupList(): BackupWaitList? {
        val mmkv = getHelper().getPrefs().getMmkv()
        return mmkv.decodeParcelable("wait_backup_list", BackupWaitList::class.java)
    }

    @Synchronized
    fun updateWaitList(collection: Collection<String>) {
        val mmkv = getHelper().getPrefs().getMmkv()
        // Does nothing when no list is stored yet, unlike addAndGetWaitList. The nested
        // getWaitBackupList call reenters the same monitor.
        val list = getWaitBackupList() ?: return
        list.replaceAll(collection)
        mmkv.encode("wait_backup_list", list)
    }

    @Synchronized
    fun addAndGetWaitList(collection: Collection<String>): BackupWaitList {
        val mmkv = getHelper().getPrefs().getMmkv()
        val list = getWaitBackupList() ?: BackupWaitList()
        // New names go in at index 0, ahead of the entries already waiting.
        list.insertAll(collection, 0)
        mmkv.encode("wait_backup_list", list)
        return list
    }

    fun matches(o: Any): Boolean = cachedSwitch?.repository?.matches(o) == true
    fun matchesEvent(item: StorageItem): Boolean = matches(item.source)

    fun isBackupAllowed(): Boolean = getHelper().isEnabled()

    override fun create(preference: SettingsPreference): MmkvStorage {
        val key = preference.key
        // Each preference gets its own store; for example, key "auto" opens "backup_config_auto".
        return MmkvConfigStore.openStoreWrapper("backup_config_$key")
    }

    companion object {}
}
