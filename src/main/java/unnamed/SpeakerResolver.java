/*
 * Speaks the segments of a SpeechContent one by one through the wrapper's TextToSpeech, reporting
 * the speaking request type and returning the speak result for each segment index.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

public final class SpeakerResolver extends BaseSelectionController {
    public final IdleStateEnum speakerType = IdleStateEnum.SPEAKING;

    @Override
    public IdleStateEnum getRequest() {
        return this.speakerType;
    }

    @Override
    public int[] computeIndexes(TextToSpeechWrapper wrapper, SpeechContent taskContext) {
        int segmentCount = taskContext.getSegmentCount();
        int[] ids = new int[segmentCount];
        for (int i = 0; i < segmentCount; i++) {
            ids[i] = -1;
        }
        int count = taskContext.getSegmentCount();
        for (int i = 0; i < count; i++) {
            Object segment = taskContext.getSegments().get(i);
            String utteranceId = taskContext.getIds().get(i);
            String text = (String) segment;
            // QUEUE_ADD appends after anything already queued; each segment must be a String, and
            // getIds() needs an entry for every segment index.
            ids[i] = wrapper.getTts().speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId);
        }
        return ids;
    }
}
