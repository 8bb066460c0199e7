/*
 * Helpers that push a value into a LiveData that is a LiveDataHolder or MutableLiveData. emit uses
 * setValue on the main thread and postValue on other threads, and any other LiveData type goes to
 * Errors3.fail. emitIfChanged adds an equality check in front of emit.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class LiveDataEmitKt {
    public static final <T> void emit(LiveData<T> liveData, T value) {
        if (liveData instanceof LiveDataHolder) {
            if (MainThreadPoster.isMainThread()) {
                ((LiveDataHolder) liveData).setValue(value);
            } else {
                ((LiveDataHolder) liveData).postValue(value);
            }
        } else if (liveData instanceof MutableLiveData) {
            if (MainThreadPoster.isMainThread()) {
                ((MutableLiveData<T>) liveData).setValue(value);
            } else {
                ((MutableLiveData<T>) liveData).postValue(value);
            }
        } else {
            Errors3.fail("emit() only support MutableLiveData/NonNullLiveData/PublishData");
        }
    }

    /**
     * Unlike emit, this calls postValue even on the main thread.
     */
    public static final <T> void emitNow(LiveData<T> liveData, T value) {
        if (liveData instanceof LiveDataHolder) {
            ((LiveDataHolder) liveData).postValue(value);
        } else if (liveData instanceof MutableLiveData) {
            ((MutableLiveData<T>) liveData).postValue(value);
        } else {
            Errors3.fail("emit() only support MutableLiveData/NonNullLiveData/PublishData");
        }
    }

    public static final <T> boolean emitIfChanged(LiveData<T> liveData, T value) {
        // Compares the current value with the new one, e.g. current "a" and new "a" returns false
        // and emits nothing; otherwise it emits through emit and returns true.
        if (ObjectUtils.safeEquals(liveData.getValue(), value)) {
            return false;
        }
        emit(liveData, value);
        return true;
    }
}
