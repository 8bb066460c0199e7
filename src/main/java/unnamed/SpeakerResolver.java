package unnamed;

public final class SpeakerResolver extends BaseSelectionController {
    public final IdleStateEnum speakerType = IdleStateEnum.SPEAKING;

    @Override
    public IdleStateEnum getRequest() {
        return this.speakerType;
    }

    @Override
    public int[] computeIndexes(TextToSpeechWrapper executor2, SpeechContent taskContext) {
        int segmentCount = taskContext.getSegmentCount();
        int[] ids = new int[segmentCount];
        // Each slot starts at -1 and is then overwritten with speak()'s result for the segment at
        // the same index.
        for (int a2 = 0; a2 < segmentCount; a2++) {
            ids[a2] = -1;
        }
        int count = taskContext.getSegmentCount();
        for (int i = 0; i < count; i++) {
            Object segment = taskContext.getSegments().get(i);
            // getIds() and getSegments() must each hold at least getSegmentCount() entries.
            String utteranceId = (String) taskContext.getIds().get(i);
            String text = (String) segment;
            ids[i] = executor2.getTts().speak(text, 1, null, utteranceId);
        }
        return ids;
    }
}
