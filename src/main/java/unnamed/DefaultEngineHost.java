package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Engine state that synthesizes each segment of a content into its own cache file, under the
 * segment's id, and reports the share done as it goes. When the engine has reported every segment
 * done, the files go to MergeTask as one SegmentedSpeech; a segment the engine fails on, or a stop,
 * ends the synthesis with a failure and returns the engine to ReadyStateTask.
 */
public final class DefaultEngineHost extends BaseSelectionController {
    public final IdleStateEnum state = IdleStateEnum.SYNTHESIZING;
    /** The segments' files, in segment order. */
    public List<File> files;

    @Override
    public IdleStateEnum getRequest() {
        return state;
    }

    @Override
    public int[] computeIndexes(TextToSpeechWrapper result, SpeechContent content) {
        int count = content.getSegmentCount();
        int[] codes = new int[count];
        List<File> segmentFiles = new ArrayList<>(count);
        this.files = segmentFiles;
        for (int i = 0; i < count; i++) {
            String id = content.getIds().get(i);
            File file = getEngine().getHost().newCacheFile(id + ".wav");
            segmentFiles.add(file);
            codes[i] = result.getTts().synthesizeToFile(content.getSegments().get(i), null, file, id);
        }
        return codes;
    }

    @Override
    public void onSelectionProgress(SpeechContent content, int segmentIndex, int segmentCount) {
        super.onSelectionProgress(content, segmentIndex, segmentCount);
        getEngine().postSpeechEvent(new Result2.Processing(content, (float) segmentIndex / segmentCount));
    }

    @Override
    public void onLimitReached(SpeechContent content) {
        Router.navigateDefault(this, MergeTask.class, new SegmentedSpeech(files, requireResult(), content), false, 4, null);
    }

    @Override
    public void onStop() {
        SpeechContent content = requireContent();
        super.onStop();
        getEngine().postSpeechEvent(new Result2.Failure(content, new IllegalStateException("Synthesis stopped")));
    }

    @Override
    public void onExit() {
        super.onExit();
        this.files = null;
    }
}
