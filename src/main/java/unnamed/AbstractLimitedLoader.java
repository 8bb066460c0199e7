/*
 * Tracks which content ids have been reported loaded and routes to ReadyStateTask when a load
 * ends. onResult clears earlier state, aborts on the first non-zero value from computeCounts, and
 * otherwise stores the limit, starts the loader and reports zero progress. Session start and end
 * events then reach onKeyChecked. It records distinct ids and reports progress until their number
 * reaches the content's segment count, then calls onLimitReached. A session ending for a content
 * id calls onFinished instead.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Shared logic for loaders that wait until every segment id of their content has been reported as loaded.
 */
public abstract class AbstractLimitedLoader extends BaseLoader {

    /**
     * Distinct ids reported started since the last onResult; because the set ignores repeats, each
     * id counts once toward the segment count.
     */
    public final Set<String> loadedKeys = new LinkedHashSet<>();
    /**
     * Limit from getLimit, returned as the status code; null until onResult passes the count
     * check, and reset by onReset.
     */
    public Integer maxCount;

    @Override
    public void onSessionStarted(String key) {
        Objects.requireNonNull(key);
        super.onSessionStarted(key);
        onKeyChecked(key, true);
    }

    @Override
    public void onSessionEnded(String key) {
        Objects.requireNonNull(key);
        super.onSessionEnded(key);
        onKeyChecked(key, false);
    }

    @Override
    public Integer getStatusCode() {
        return maxCount;
    }

    @Override
    public void onFinished() {
        getWrapper().getTts().stop();
        Router.navigateDefault(this, ReadyStateTask.class, getWrapper(), false, 4, null);
    }

    public final synchronized void onKeyChecked(String key, boolean isLoaded) {
        SpeechContent content = getContent();
        if(!content.getIds().contains(key)) {
            return;
        }

        // An ended session for a content id stops speech and routes away through onFinished,
        // whatever the progress so far.
        if(!isLoaded) {
            onFinished();
            return;
        }

        // A repeated start for the same id returns here, so progress is never reported twice for
        // one id.
        if(!loadedKeys.add(key)) {
            return;
        }

        // Example: with 3 segments, the first two distinct ids report progress 1/3 and 2/3, and
        // the third calls onLimitReached.
        int loaded = loadedKeys.size();
        if(loaded < content.getSegmentCount())
            onProgress(content, loaded, content.getSegmentCount());
        else
            onLimitReached(content);
    }

    public abstract int[] computeCounts(TextToSpeechWrapper wrapper, SpeechContent content);

    public void onProgress(SpeechContent content, int loaded, int total) {
        Objects.requireNonNull(content);
    }

    public void onLimitReached(SpeechContent content) {
        Objects.requireNonNull(content);
        Router.navigateDefault(this, ReadyStateTask.class, getWrapper(), false, 4, null);
    }

    @Override
    public void onReset() {
        super.onReset();
        maxCount = null;
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        loadedKeys.clear();
        maxCount = null;

        TextToSpeechWrapper wrapper = getWrapper();
        SpeechContent content = getContent();

        int limit = getLimit();
        int[] counts = computeCounts(wrapper, content);

        // The first non-zero count, if any, aborts the load.
        Integer maxCount = null;
        for(int count : counts) {
            if(count != 0) {
                maxCount = count;
                break;
            }
        }

        // Any non-zero count routes away without starting the loader, leaving the maxCount field
        // null.
        if(maxCount != null) {
            Router.navigateDefault(this, ReadyStateTask.class, getWrapper(), false, 4, null);
            return;
        }

        this.maxCount = limit;
        LoaderActions.start(this, false, 1, null);
        onProgress(content, 0, content.getSegmentCount());
    }
}
