/*
 * Manages one TextToSpeech instance as an engine state. onResult replaces any existing engine with
 * a new one and passes getEngine() as its listener. onProgress then takes a status code and moves
 * to ReadyStateTask with a wrapper around the engine, or back to IdleState.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import core.kit.CoreApp;

public final class SpeechEngine extends EngineHost {
    public final IdleStateEnum state2 = IdleStateEnum.PREPARING;
    public TextToSpeech tts;

    @Override
    public void onResult(Object obj) {
        super.onResult(obj);
        // The old engine is shut down before a new one is built, so only one TextToSpeech is held
        // at a time.
        if (tts != null)
            TtsUtils.shutdownTts(tts);
        tts = null;
        EngineHost.notifyStatusDefault(this, false, 1, null);
        // getEngine() is passed both as the init listener and as the utterance progress listener.
        tts = new TextToSpeech(CoreApp.Companion.getContext(), getEngine());
        tts.setOnUtteranceProgressListener(getEngine());
    }

    @Override
    public void onProgress(int code) {
        super.onProgress(code);
        // Read once into a local, so the null check and the wrapper use the same instance.
        TextToSpeech ttsLocal = tts;
        // A nonzero code goes to IdleState unchanged; only code 0 with an engine present reaches
        // the wrapper step.
        if (code != 0)
            Router.navigateDefault(this, IdleState.class, code, false, 4, null);
        else {
            if (ttsLocal == null) {
                Router.navigateDefault(this, IdleState.class, code, false, 4, null);
            } else {
                TextToSpeechWrapper wr = null;
                try {
                    wr = new TextToSpeechWrapper(ttsLocal);
                } catch (Throwable err) {
                    TtsSpeaker.Companion.reportFailure(err, "Failed to make wrapper for speech " + ttsLocal);
                    Router.navigateDefault(this, IdleState.class, -4, false, 4, null);
                }
                // the wrapper is only missing when creating it failed
                if (wr == null) return;
                Router.navigateDefault(this, ReadyStateTask.class, wr, false, 4, null);
            }
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        // After exit, code 0 in onProgress finds no engine and routes to IdleState.
        tts = null;
    }

    @Override
    public IdleStateEnum getRequest() {
        return state2;
    }
}
