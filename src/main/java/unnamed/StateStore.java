/*
 * Keeps one LiveData per BackupEntry in a shared map, creates it on first request, and pushes
 * values to it through LiveDataEmitKt.emit.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ConcurrentHashMap;

public final class StateStore {
    public static final StateStore INSTANCE = new StateStore();
    public static final ConcurrentHashMap<BackupEntry, LiveData<BackupMessage>> liveDataByKey = new ConcurrentHashMap<>();

    public final LiveData<BackupMessage> getLiveData(BackupEntry key) {
        LiveData<BackupMessage> value;
        key.getClass();
        LiveData<BackupMessage> existingValue = liveDataByKey.get(key);
        if (existingValue == null) {
            // The lock and the second lookup stop two threads from each creating and storing a
            // LiveData, which would leave earlier callers observing one that no longer receives
            // values.
            synchronized (this) {
                value = liveDataByKey.get(key);
                if (value == null) {
                    MutableLiveData<BackupMessage> created = new MutableLiveData<>();
                    liveDataByKey.put(key, created);
                    return created;
                }
            }
            return value;
        }
        return existingValue;
    }

    public final void setValue(BackupEntry key, BackupMessage value) {
        key.getClass();
        value.getClass();
        LiveDataEmitKt.emit(getLiveData(key), value);
    }
}
