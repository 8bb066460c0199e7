/*
 * Drives an Android TextToSpeech engine through ready and not-ready states. onResult shuts down
 * any current engine, marks the controller not ready, and creates a new TextToSpeech with
 * getEngine() as both its init listener and its utterance-progress listener. onProgress then moves
 * to ReadyStateTask with a wrapper, or to NotReadyStateTask with a code.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import core.kit.CoreApp;

public final class SpeechController extends BaseEngineController {
    public TextToSpeech tts;
    public final EngineState state10 = EngineState.PREPARING;

    @Override
    public EngineState getEngineConfig() {
        return this.state10;
    }

    @Override
    public void onProgress(int percent) {
        super.onProgress(percent);
        // Any nonzero value, or a missing engine, goes to NotReadyStateTask carrying that value,
        // and a failed wrapper sends -4 instead; only 0 with a live engine reaches ReadyStateTask.
        if (percent != 0) {
            StateNavigator.navigate$default(this, NotReadyStateTask.class, percent, false, 4, null);
            return;
        }
        TextToSpeech speech = this.tts;
        if (speech == null) {
            StateNavigator.navigate$default(this, NotReadyStateTask.class, percent, false, 4, null);
            return;
        }
        TextToSpeechWrapper item;
        try {
            item = new TextToSpeechWrapper(speech);
        } catch (Throwable e) {
            TtsUtteranceListener.Companion.logError(e, "Failed to make wrapper for speech " + speech);
            StateNavigator.navigate$default(this, NotReadyStateTask.class, -4, false, 4, null);
            return;
        }
        StateNavigator.navigate$default(this, ReadyStateTask.class, item, false, 4, null);
    }

    @Override
    public void onResult(Object item) {
        super.onResult(item);
        TextToSpeech speech = this.tts;
        if (speech != null) {
            TtsShutdown.shutdown(speech);
        }
        this.tts = null;
        setReady$default(this, false, 1, null);
        TextToSpeech speech2 = new TextToSpeech(CoreApp.Companion.getContext(), getEngine());
        speech2.setOnUtteranceProgressListener(getEngine());
        this.tts = speech2;
    }

    @Override
    public void onExit() {
        super.onExit();
        // Drops the reference without shutting the engine down.
        this.tts = null;
    }
}
