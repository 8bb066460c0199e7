/*
 * Starts a load on each event and routes its result. onEvent records the time and current
 * generation, then signals ready and loads. onLoadFinished drops stale results. It reports
 * NO_LOADERS for an empty list and otherwise moves to OrderLoader.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class LoaderSession extends RequestPresenterBase {
    public long loadedAt;
    public volatile int generation;

    @Override
    public void onLoadFinished(List<? extends UnitComponent> loaders) {
        // Forces a NullPointerException on a null list before any state changes.
        loaders.getClass();
        super.onLoadFinished(loaders);
        // Results of an outdated load are ignored.
        if (this.generation != super.getGeneration()) {
            return;
        }
        if (loaders.isEmpty()) {
            BaseFragment3.moveTo$default(this, NoLoadersState.class, null, false, 6, null);
            super.getRequester().notifyError(new ErrorState(AdError2.NO_LOADERS, null, SystemClock.elapsedRealtime(), SystemClock.elapsedRealtime(), null, 16, null));
        } else {
            BaseFragment3.moveTo$default(this, OrderLoader.class, new OrderLoader.OrderLoaderArgs(loaders, this.loadedAt), false, 4, null);
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Both values are stored before load() is called, so the result of this request finds them
        // already set.
        this.loadedAt = SystemClock.elapsedRealtime();
        this.generation = super.getGeneration();
        super.getRequester().notifyReady();
        super.getRequester().load();
    }
}
