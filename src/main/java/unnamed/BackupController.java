/*
 * Coordinates one backup target of type T. The target comes from lazyTarget, whose factory runs
 * startTarget, and nearly every method reaches the target's auth handler, MMKV store or callback
 * class through getTarget. A pending-backup list is kept in MMKV under "wait_backup_list" and is
 * read or rewritten only inside synchronized methods. Restore and error-report intents are built
 * from getStorageConfig plus the target's callback class.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mmkv.MMKV;

import java.util.Collection;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BackupController<T extends AuthAwareError> implements BasePreference.PrefFactory {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Its factory calls startTargetOf, so the target is always produced through startTarget rather
     * than by calling createInstance directly.
     */
    public final LazyValue lazyTarget;
    /**
     * Holder that getOrCreateScope keeps and replaces when the target's filter changes;
     * matchesHolder reads it as it stands, without refreshing it.
     */
    public BackupMode activeHolder;
    public final boolean localBackupEnabled;
    public final Class<? extends ErrorDialogFragment> restoreActivityClass;
    public final Class<? extends ErrorDialogFragment> notifyActivityClass;

    public abstract StorageData getStorageConfig();

    public static AuthAwareError startTargetOf(BackupController controller) {
        return controller.startTarget();
    }

    public final T startTarget() {
        T createInstance = createInstance();
        // The new instance is linked to this controller and has its state updated before anyone
        // else receives it.
        createInstance.setup2(this);
        BasePreference.updateState$default(createInstance, false, 1, null);
        return createInstance;
    }

    /**
     * Создает целевой объект контроллера
     */
    public abstract T createInstance();

    /**
     * Класс, передаваемый в интент восстановления
     */
    public Class<? extends ErrorDialogFragment> getRestoreActivityClass() {
        return restoreActivityClass;
    }

    /**
     * Класс, передаваемый в интент ошибки
     */
    public Class<? extends ErrorDialogFragment> getNotifyActivityClass() {
        return notifyActivityClass;
    }

    /**
     * Получает активного держателя бэкапа, пересоздавая его при смене фильтра цели
     */
    public BackupMode getOrCreateScope() {
        BackupMode currentHolder;
        ItemFilter delegate = this.getTarget().getDelegate();
        // The check compares references, so the holder is reused only while the target returns the
        // very same filter object. If the holder and the filter are both null, null equals null
        // and the null holder is returned unchanged.
        if ((this.activeHolder != null ? this.activeHolder.getFilter() : null) == delegate) {
            currentHolder = this.activeHolder;
        } else {
            // A null filter clears the holder, so later matchesHolder calls return false.
            currentHolder = delegate != null ? new BackupMode(this, delegate) : null;
            this.activeHolder = currentHolder;
        }
        return currentHolder;
    }

    public BackupController() {
        this.lazyTarget = LazyFactory.create(() -> startTargetOf(this));
        this.localBackupEnabled = true;
        // Both classes default to ErrorDialogFragment, and subclasses change them by overriding
        // the getters.
        this.restoreActivityClass = ErrorDialogFragment.class;
        this.notifyActivityClass = ErrorDialogFragment.class;
    }

    public final T getTarget() {
        LazyValue lazy = lazyTarget;
        T target = (T) lazy.getValue();
        return target;
    }

    public final boolean matchesItem(StorageItem item) {
        return matchesHolder(item.getSource());
    }

    /**
     * Uses the last holder stored by getOrCreateScope. It returns false when no holder has been
     * stored or the holder's filter is null; otherwise the filter decides.
     */
    public final boolean matchesHolder(Object sourceType) {
        BackupMode instance = activeHolder;
        if (instance == null) {
            return false;
        }
        ItemFilter delegate = instance.getFilter();
        if (delegate == null) {
            return false;
        }
        return delegate.accepts(sourceType);
    }

    public final boolean isLocalBackupSynced() {
        // The flag lives in the target's auth handler and reads false until markLocalBackupsSynced
        // stores true.
        return getTarget().getAuthHandler().getBoolean("synced_local_backups", false);
    }

    @Override
    public MmkvPreferences create(BasePreference key) {
        BasePreference key2 = key;
        // Each preference key gets its own MMKV store; for example, key "mode" opens
        // "backup_config_mode".
        MmkvPreferences mmkvPreference = MmkvConfigStore.INSTANCE.openPreferences("backup_config_" + key2.getKey());
        return mmkvPreference;
    }

    /**
     * Shares the controller lock with the two list-editing methods, so each read-modify-write of
     * the list finishes before another starts. A null result means no list is stored.
     */
    public final synchronized ParcelableStringList getPendingBackupList() {
        ParcelableStringList stringList = getTarget().getAuthHandler().getMmkv().decodeParcelable("wait_backup_list", ParcelableStringList.class);
        return stringList;
    }

    public Intent createErrorReportIntent(Throwable exception) {
        Bundle errorBundle = getTarget().createErrorBundle(exception);
        // With no error bundle from the target there is nothing to report, so no intent is made.
        if (errorBundle == null) {
            return null;
        }
        StorageData storageConfig = getStorageConfig();
        Presenter data = new Presenter(storageConfig, errorBundle);
        Class callbackClass = getTarget().getCallbackClass();
        if (callbackClass == null) {
            return null;
        }
        // Uses the notify class, whereas createRestoreIntent uses the restore class and attaches
        // no bundle.
        Intent createErrorIntent = ErrorDialogFragment.Companion.create(data, callbackClass, getNotifyActivityClass());

        return createErrorIntent;
    }

    public String extractValue(TaskResult2 result) {
        return result.extractValue();
    }

    /**
     * Обновляет сохраненный список ожидающих бэкапов, если он есть
     */
    public final synchronized void addPendingBackups(Collection<String> root) {
        // Removes the given names from the stored list and writes the list back. When no list is
        // stored, it does nothing and creates none.
        MMKV mmkv = getTarget().getAuthHandler().getMmkv();
        ParcelableStringList stringList = getPendingBackupList();
        if (stringList == null) {
            return;
        }
        stringList.removeAllItems(root);
        mmkv.encode("wait_backup_list", stringList);
    }

    /**
     * Помечает локальные бэкапы как синхронизированные
     */
    public final void markLocalBackupsSynced() {
        getTarget().getAuthHandler().putBoolean("synced_local_backups", true);
    }

    public final LiveData<Boolean> observeLocalSyncState() {
        return getTarget().getLocalSyncState();
    }

    public final boolean isBackupAllowed() {
        return getTarget().computeEnabled();
    }

    /**
     * Adds the given items to the pending backup list, creating the list if needed.
     */
    public final synchronized ParcelableStringList queuePendingBackups(Collection<String> root) {
        MMKV mmkv = getTarget().getAuthHandler().getMmkv();
        ParcelableStringList stringList = getPendingBackupList();
        if (stringList == null) {
            // An empty list is started when none is stored, so the first call always persists a
            // list.
            stringList = new ParcelableStringList(null, 1, null);
        }
        stringList.addItems(root, 0);
        // Writing under the same key replaces the previously stored list.
        mmkv.encode("wait_backup_list", stringList);
        return stringList;
    }

    /**
     * Создает интент для восстановления бэкапа
     *
     * @return [Intent] или null, если у цели нет класса обработчика
     */
    public Intent createRestoreIntent() {
        Class callback = getTarget().getCallbackClass();
        if (callback == null) {
            return null;
        }

        StorageData storageData = getStorageConfig();
        Presenter data = new Presenter(storageData, null);
        Intent createErrorIntent = ErrorDialogFragment.Companion.create(data, callback, getRestoreActivityClass());

        return createErrorIntent;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
