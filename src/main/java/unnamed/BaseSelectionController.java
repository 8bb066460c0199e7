/*
 * Collects ids reported through onMessage into an ordered set and decides when a selection round
 * ends. onResult clears earlier state and asks the subclass's computeIndexes for values. If any
 * value is nonzero it routes straight back to ReadyStateTask; otherwise it stores the required
 * code as selectedIndex, reports status and starts progress at zero. onDetail with a known id
 * stops speech and returns to the ready state. When the set of new ids reaches the content's
 * segment count, onLimitReached does the same.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 收集一组 id 的基类。<br>
 * 继承该类的实现需要实现 {@link #computeIndexes}
 */
public abstract class BaseSelectionController extends BaseTask {
    /**
     * Keeps insertion order and rejects repeats, so each id counts once toward the segment count;
     * onResult empties it at the start of every round.
     */
    public final Set<String> selectedItems = new LinkedHashSet<>();
    public Integer selectedIndex;

    public abstract int[] computeIndexes(TextToSpeechWrapper result, SpeechContent content);

    @Override
    public void onMessage(String message) {
        super.onMessage(message);
        updateSelection(message, true);
    }

    @Override
    public void onDetail(String detail) {
        super.onDetail(detail);
        updateSelection(detail, false);
    }

    @Override
    public Integer getResultCode() {
        return selectedIndex;
    }

    @Override
    public void onStop() {
        requireResult().getTts().stop();
        Router.navigateDefault(this, ReadyStateTask.class, requireResult(), false, 4, null);
    }

    @Override
    public void onResult(Object event) {
        super.onResult(event);
        selectedItems.clear();
        this.selectedIndex = null;
        TextToSpeechWrapper result = requireResult();
        SpeechContent content = requireContent();
        // Read before the scan but stored only when every computed value is zero, so a round that
        // exits early leaves selectedIndex null.
        int index = requireCode();
        // 取第一个非零值，有则直接回到就绪状态
        Integer computedIndex = null;
        for (int value : computeIndexes(result, content)) {
            if (value != 0) {
                computedIndex = value;
                break;
            }
        }
        if (computedIndex != null) {
            Router.navigateDefault(this, ReadyStateTask.class, requireResult(), false, 4, null);
            return;
        }
        this.selectedIndex = index;
        EngineHost.notifyStatusDefault(this, false, 1, null);
        onSelectionProgress(content, 0, content.getSegmentCount());
    }


    /**
     * Synchronized because message and detail callbacks both enter here and share selectedItems.
     * Ids absent from the content's id list are ignored in both modes.
     */
    public final synchronized void updateSelection(String id, boolean shouldAdd) {
        SpeechContent content = requireContent();
        if (!content.getIds().contains(id)) {
            return;
        }
        if (!shouldAdd) {
            onStop();
            return;
        }
        if (!selectedItems.add(id)) {
            return;
        }
        int size = selectedItems.size();
        // Example with a segment count of 3: the first two new ids report progress 1 of 3 and 2 of
        // 3, and the third calls onLimitReached.
        if (size < content.getSegmentCount()) {
            onSelectionProgress(content, size, content.getSegmentCount());
        } else {
            onLimitReached(content);
        }
    }

    public void onSelectionProgress(SpeechContent requireContent, int segmentIndex, int segmentCount) {
    }

    public void onLimitReached(SpeechContent content) {
        Router.navigateDefault(BaseSelectionController.this, ReadyStateTask.class, requireResult(), false, 4, null);
    }

    @Override
    public void onExit() {
        super.onExit();
        selectedIndex = null;
    }
}
