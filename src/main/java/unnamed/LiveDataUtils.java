package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Emits values into the app's mutable live data: through LiveDataEmitKt, which sets at once on the
 * main thread and posts from others.
 */
public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    public static <T> void setValue(LiveData<T> liveData, T value) {
        LiveDataEmitKt.emit(liveData, value);
    }

    public static <T> void set(LiveData<T> liveData, T value) {
        LiveDataEmitKt.emit(liveData, value);
    }

    public static <T> void update(LiveData<T> liveData, T value) {
        LiveDataEmitKt.emit(liveData, value);
    }

    public static <T> void dispatch(LiveData<T> liveData, T value) {
        LiveDataEmitKt.emit(liveData, value);
    }

    public static <T> void notifyChanged(LiveData<T> liveData, T value) {
        LiveDataEmitKt.emit(liveData, value);
    }

    public static <T> void publish(LiveData<T> liveData, T value) {
        LiveDataEmitKt.emit(liveData, value);
    }

    public static <T> void setLiveValue(LiveData<T> liveData, T value) {
        LiveDataEmitKt.emit(liveData, value);
    }

    /** Always posts, so the value lands on a later main-thread pass. */
    public static <T> void postValue(LiveData<T> liveData, T value) {
        LiveDataEmitKt.emitNow(liveData, value);
    }

    public static <T> void post(LiveData<T> liveData, T value) {
        LiveDataEmitKt.emitNow(liveData, value);
    }

    public static <T> void postLiveData(LiveData<T> liveData, T value) {
        LiveDataEmitKt.emitNow(liveData, value);
    }

    /** Returns false without emitting when the live data already holds the value. */
    public static <T> boolean emitIfChanged(LiveData<T> liveData, T value) {
        return LiveDataEmitKt.emitIfChanged(liveData, value);
    }
}
