/*
 * Tries loaders in list order and reports to a ResultHandler through a DeferredDispatcher. Each
 * failure arrives in handleTry, which records a LoadResult and calls loadNext to retry the current
 * loader or move on. The first success arrives in handleClass, which marks the chain finished,
 * forwards the response and cancels every loader's request. Once all loaders are exhausted, the
 * collected failures are flushed with NO_FILL. The constructor loads nothing, so the first attempt
 * starts only when loadNext is called.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

/* Runs the loaders one after another, retrying each a configured number of times, until one of them succeeds. */
public final class ChainedLoader implements ResultHandler {
    public final Context context;
    public final List<AdObjectBase> loaders;
    public final int retriesPerLoader;
    public final String tag;
    /**
     * index is the current loader. remainingRetries counts the attempts left for that loader after
     * the one in flight, and it can drop to -1.
     */
    public int index;
    public int remainingRetries;
    /**
     * Set only by the first success. After that, loadNext and handleTry return at once.
     */
    public volatile boolean finished;
    /**
     * Created on the first recorded failure, so it is still null if a NO_FILL flush happens before
     * any failure was recorded.
     */
    public List<LoadResult> pendingResults;

    public final DeferredDispatcher loadState;
    /**
     * Stays -1 until the first loadAt call. loadNext reads -1 as nothing started yet, so the first
     * attempt runs even with zero retries.
     */
    public long startTime;

    public ChainedLoader(Context context, List<? extends AdObjectBase> loaders, ResultHandler resultHandler, int retries, String tag) {
        this.context = Objects.requireNonNull(context);
        this.loaders = (List<AdObjectBase>) Objects.requireNonNull(loaders);
        Objects.requireNonNull(resultHandler);
        this.retriesPerLoader = retries;
        this.tag = tag;
        this.loadState = new DeferredDispatcher(resultHandler, this);
        this.startTime = -1L;
        this.remainingRetries = retries;
    }

    /**
     * Bit 0 of mask set drops loadResult, so loadNext records nothing and only advances the chain.
     */
    public static void callCaseWithDefaults(ChainedLoader loader, LoadResult loadResult, int mask, Object handler) {
        if ((mask & 1) != 0) {
            loadResult = null;
        }
        loader.loadNext(loadResult);
    }

    @Override
    public void handleBreak(AdUnit adUnit, Object response) {
        ResultHandler.super.handleBreak(adUnit, response);
    }

    @Override
    public void handleClass(AdUnit adUnit, Object response) {
        Objects.requireNonNull(adUnit);
        Objects.requireNonNull(response);
        if (!finished) {
            finished = true;
            this.loadState.flushDeferred(adUnit, response);
            for (AdObjectBase loader : loaders) {
                loader.getRequest().cancel();
            }
        }
    }

    @Override
    public void handleCatch(AdUnit adUnit, Object response, Object loaderId) {
        ResultHandler.super.handleCatch(adUnit, response, loaderId);
    }

    @Override
    public void handleFor(AdUnit adUnit, Object response, AdErrorCode errorCode, Object loaderId) {
        ResultHandler.super.handleFor(adUnit, response, errorCode, loaderId);
    }

    @Override
    public void handleThis(AdUnit adUnit, Object response) {
        ResultHandler.super.handleThis(adUnit, response);
    }

    public final boolean loadAt(int i) {
        // The timestamp is taken before the bounds check, so even an out-of-range index marks a
        // load as started.
        startTime = SystemClock.elapsedRealtime();
        AdObjectBase adObjectBase = CollectionsKt.getOrNull(loaders, i);
        if (adObjectBase == null) {
            return false;
        }
        adObjectBase.load(context, loadState);
        return true;
    }

    public final void loadNext(LoadResult result) {
        if (finished) {
            return;
        }
        if (result != null) {
            List<LoadResult> results = pendingResults;
            if (results == null) {
                results = new ArrayList<>();
                pendingResults = results;
            }
            results.add(result);
        }
        // Trace with retries=3: loader 0 runs at remaining 2, 1 and 0 (three attempts), then each
        // later loader starts at 2 (three more). With retries=0, each loader gets one attempt.
        if (index < loaders.size()) {
            int remaining = remainingRetries;
            // Example: with retries=0, remaining is 0 while startTime is still -1, so loader 0
            // still runs once and remaining becomes -1.
            if (remaining > 0 || startTime == -1L) {
                remainingRetries = remaining - 1;
                loadAt(index);
            } else {
                int nextIndex = this.index + 1;
                index = nextIndex;
                if (nextIndex >= loaders.size()) {
                    // Past the last loader, the gathered failures go out with NO_FILL.
                    this.loadState.flushDeferredWith(AdUnit.UNKNOWN, AdErrorCode.NO_FILL, this.pendingResults);
                } else {
                    this.remainingRetries = retriesPerLoader - 1;
                    loadAt(this.index);
                }
            }
        } else {
            // Reached when index is already past the end, such as an empty loader list on the
            // first call, where pendingResults is still null. Every loader's request is cancelled
            // after the flush.
            this.loadState.flushDeferredWith(AdUnit.UNKNOWN, AdErrorCode.NO_FILL, this.pendingResults);
            for (AdObjectBase loader : loaders) {
                loader.getRequest().cancel();
            }
        }
    }

    @Override
    public void handleNew(AdUnit adUnit, Object response) {
        ResultHandler.super.handleNew(adUnit, response);
    }

    @Override
    public void handleTry(AdUnit adUnit, AdErrorCode errorCode, Object loaderId) {
        Objects.requireNonNull(adUnit);
        Objects.requireNonNull(errorCode);
        if (finished) {
            return;
        }
        long startTime = this.startTime;
        // The result spans from this attempt's start time to now and carries the error code and
        // loader id.
        loadNext(new LoadResult(errorCode, loaderId, startTime, SystemClock.elapsedRealtime(), null, 16, null));
    }
}
