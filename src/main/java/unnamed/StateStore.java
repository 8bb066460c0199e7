package unnamed;

import androidx.lifecycle.LiveData;

import java.util.concurrent.ConcurrentHashMap;

public final class StateStore {
    public static final StateStore INSTANCE = new StateStore();
    public static final ConcurrentHashMap<BackupTaskState, LiveData<Value>> liveDataByKey = new ConcurrentHashMap<>();

    public final LiveData<Value> getLiveData(BackupTaskState key) {
        LiveData<Value> value;
        key.getClass();
        LiveData<Value> existingValue = liveDataByKey.get(key);
        if (existingValue == null) {
            synchronized (this) {
                value = liveDataByKey.get(key);
                if (value == null) {
                    mu6<Value> created = new mu6<>();
                    liveDataByKey.put(key, created);
                    return created;
                }
            }
            return value;
        }
        return existingValue;
    }

    public final void setValue(BackupTaskState key, Value value) {
        key.getClass();
        value.getClass();
        ObservableValues.setValue(getLiveData(key), value);
    }
}
