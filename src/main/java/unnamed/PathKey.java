/*
 * Pairs a BaseTask2 with a LiveData built over itself. Each onIncrement call pushes this object
 * through LiveDataUtils.dispatch, so observers of getLiveData see the update.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PathKey extends BaseTask2 {
    public final LiveData<BaseTask2> liveData;

    public PathKey(String str) {
        super(str);
        this.liveData = new LazyValue<>(this);
    }

    public PathKey(String str, int mask, DefaultConstructorMarker marker) {
        // When bit 1 of mask is set, the name argument is discarded and null is passed on.
        this((mask & 1) != 0 ? null : str);
    }

    public final LiveData<BaseTask2> getLiveData() {
        return this.liveData;
    }

    @Override
    public void onIncrement() {
        LiveDataUtils.dispatch(this.liveData, this);
    }
}
