/*
 * Base for controllers that hold a speech engine listener and report state to it. Subclasses
 * supply the engine configuration and may override the optional getters and the no-op event hooks.
 * setEngine or initEngine must run before getEngine or notifyStatus, because getEngine passes the
 * name "engine" to Objects2.fail when the field is still unset.
 */
package unnamed;

import java.io.File;
import java.util.List;

public abstract class BaseEngineController extends Router {
    /**
     * Backing field for getEngine; it stays null until setEngine or initEngine stores a listener.
     */
    public TtsUtteranceListener engine;

    public abstract EngineConfig getEngineConfig();

    public TextToSpeechWrapper getOptions() {
        return null;
    }

    public final TtsUtteranceListener getEngine() {
        TtsUtteranceListener callback = this.engine;
        if (callback != null) {
            return callback;
        }
        Objects2.fail("engine");
        return null;
    }

    public final void setEngine(TtsUtteranceListener callback) {
        // getClass() dereferences the argument, so a null listener throws NullPointerException
        // here before the field changes.
        callback.getClass();
        this.engine = callback;
    }

    public final void initEngine(TtsUtteranceListener callback) {
        callback.getClass();
        setEngine(callback);
    }

    public final boolean notifyStatus(boolean isActive) {
        // Passes this controller's configuration and the flag to the listener and returns the
        // listener's answer unchanged.
        return getEngine().updateState(getEngineConfig(), isActive);
    }

    /**
     * Default-argument bridge: bit 0 of mask set means the caller omitted isActive, so it becomes
     * false, e.g. mask 1 calls notifyStatus(false); a non-null marker is refused with
     * UnsupportedOperationException.
     */
    public static boolean notifyStatus$default(BaseEngineController controller, boolean isActive, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 1) != 0) {
                isActive = false;
            }
            return controller.notifyStatus(isActive);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: notifyStatus");
    }

    public Integer getStatusCode() {
        return null;
    }

    public Integer resolveCode(SpeechContent speech) {
        speech.getClass();
        return null;
    }

    public boolean isRetryable() {
        return false;
    }

    public FallbackHandle createFallback() {
        return null;
    }

    public void onFinished() {
    }

    public void onCancelled() {
    }

    public void onProgress(int wordStart) {
    }

    /**
     * Like the other event hooks here, this only null-checks its arguments through getClass(); a
     * subclass overrides it to react to the event.
     */
    public void notifyFilesChanged(File outDir, List<? extends File> files) {
        outDir.getClass();
        files.getClass();
    }

    public void reportFileError(File file, List<? extends File> outputs, Throwable error) {
        file.getClass();
        outputs.getClass();
        error.getClass();
    }

    public void onSessionStarted(String sessionId) {
        sessionId.getClass();
    }

    public void onSessionFailed(String sessionId) {
        sessionId.getClass();
    }

    public void onSessionEnded(String sessionId) {
        sessionId.getClass();
    }
}
