package unnamed;

import android.speech.tts.TextToSpeech;

/**
 * Engine state that hands a content's segments to the text to speech engine, each under its own
 * id, and follows them through the engine's callbacks: a segment is done when its id is reported
 * done, the last one returns the engine to ReadyStateTask. onStop pauses (the engine stops, the
 * segments not done yet are kept) and onStart hands those segments over again.
 */
public abstract class SpeechHandler extends BaseTask {
    /** Index of the first segment that is not done yet. */
    public int next;
    public boolean paused;

    /**
     * Hands the given segments to the engine and returns the engine's answer for each one
     * (TextToSpeech.SUCCESS when it was queued).
     */
    public abstract int[] requestIndices(TextToSpeechWrapper executor2, SpeechContent taskContext);

    @Override
    public void onResult(Object event) {
        super.onResult(event);
        this.next = 0;
        this.paused = false;
        this.requestFrom(0);
    }

    /** Hands the segments from index on to the engine; a refused segment fails the request. */
    public final void requestFrom(int index) {
        SpeechContent content = this.requireContent();
        int count = content.getSegmentCount();
        SpeechContent rest = new SpeechContent(content.getSegments().subList(index, count),
                content.separators.subList(Math.min(index, content.separators.size()), content.separators.size()),
                content.getIds().subList(index, count), content.getTitle());
        for (int result : this.requestIndices(this.requireResult(), rest)) {
            if (result != TextToSpeech.SUCCESS) {
                this.fail(new IllegalStateException("Failed to speak segment, code " + result));
                return;
            }
        }
        // The reading's progress, as the audio service waiting on the engine shows it; it also
        // takes the place of an earlier reading's outcome.
        this.getEngine().postSpeechEvent(new Result2.Processing(content, (float) index / count));
        EngineHost.notifyStatusDefault(this, false, 1, null);
    }

    public final void fail(Throwable error) {
        SpeechContent content = this.requireContent();
        TextToSpeechWrapper speech = this.requireResult();
        Router.navigateDefault(this, ReadyStateTask.class, speech, false, 4, null);
        this.getEngine().postSpeechEvent(new Result2.Failure(content, error));
    }

    @Override
    public void onMessage(String message) {
        super.onMessage(message);
        SpeechContent content = this.content;
        // Only the segment that is due counts, so a late callback of an earlier one is ignored.
        if (content == null || this.next >= content.getSegmentCount() || !message.equals(content.getIds().get(this.next))) {
            return;
        }
        this.next++;
        if (this.next == content.getSegmentCount()) {
            Router.navigateDefault(this, ReadyStateTask.class, this.requireResult(), false, 4, null);
        }
    }

    @Override
    public void onDetail(String message) {
        super.onDetail(message);
        SpeechContent content = this.content;
        if (content != null && content.getIds().contains(message)) {
            this.fail(new IllegalStateException("Failed to speak segment " + message));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!this.paused) {
            this.paused = true;
            this.requireResult().getTts().stop();
            EngineHost.notifyStatusDefault(this, false, 1, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.paused) {
            this.paused = false;
            this.requestFrom(this.next);
        }
    }

    @Override
    public boolean isCancelable() {
        return !this.paused;
    }

    @Override
    public Integer getResultCode() {
        return this.code;
    }

    @Override
    public void onExit() {
        TextToSpeechWrapper speech = this.result;
        SpeechContent content = this.content;
        if (speech != null && content != null && this.next < content.getSegmentCount()) {
            speech.getTts().stop();
        }
        super.onExit();
    }
}
