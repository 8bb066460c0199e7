package unnamed;

import java.io.File;

/**
 * The read-aloud engine's merged result: the audio file made from a content's synthesized
 * segments, with the engine and the content it was made from.
 */
public final class ImportResult implements Provider6, ContentHolder {
    public final File target;
    public final TextToSpeechWrapper speech;
    public final SpeechContent content;

    public ImportResult(File target, TextToSpeechWrapper speech, SpeechContent content) {
        this.target = target;
        this.speech = speech;
        this.content = content;
    }

    public final File getTarget() {
        return this.target;
    }

    @Override
    public TextToSpeechWrapper get() {
        return this.speech;
    }

    @Override
    public SpeechContent getContent() {
        return this.content;
    }
}
