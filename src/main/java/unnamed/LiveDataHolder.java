package unnamed;

import androidx.lifecycle.LiveData;

/**
 * These overrides only delegate to the superclass and add no behavior.
 */
public class LiveDataHolder<T> extends LiveData<T> {

    public LiveDataHolder(T initialValue) {
        super(initialValue);
    }

    public LiveDataHolder() {

    }

    @Override
    public void import__2(T value) {
        super.import__2(value);
    }

    @Override
    public void super__2(T value) {
        super.super__2(value);
    }

}
