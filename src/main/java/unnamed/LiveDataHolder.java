/*
 * Widens LiveData's protected setValue and postValue to public, so any holder of this object can
 * change its value.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class LiveDataHolder<T> extends LiveData<T> {

    public LiveDataHolder(T initialValue) {
        super(initialValue);
    }

    public LiveDataHolder() {

    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

}
