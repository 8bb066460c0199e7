/*
 * Base for routers that drive a TtsSpeaker: the engine is attached with attachEngine or setEngine,
 * after which notifyStatus sends the subclass's getRequest state to the engine's updateState. The
 * remaining callbacks are empty or return null or false, so subclasses override only those they
 * need.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class EngineHost extends Router {
    public TtsSpeaker engine;

    /**
     * Bit 0 of mask replaces throwIfBusy with false; e.g. mask 1 calls notifyStatus(false), while
     * mask 0 keeps the caller's value. A non-null obj always throws.
     */
    public static boolean notifyStatusDefault(EngineHost host, boolean throwIfBusy, int mask, Object obj) {
        if (obj == null) {
            return host.notifyStatus((mask & 1) != 0 ? false : throwIfBusy);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: notifyStatus");
    }

    @NonNull
    public abstract IdleStateEnum getRequest();

    public void onDetail(@NonNull String message) {
    }

    @Nullable
    public Integer getResultCode() {
        return null;
    }

    public void onTitle(@NonNull String message) {
    }

    @Nullable
    public TextToSpeechWrapper getCallbacks() {
        return null;
    }

    public void onStart() {
    }

    public boolean isCancelable() {
        return false;
    }

    public void onStop() {
    }

    /**
     * No null check here; a null engine makes getEngine fail later.
     */
    public final void setEngine(TtsSpeaker engine) {
        this.engine = engine;
    }

    /**
     * Before setEngine or attachEngine has run, this calls Intrinsics.throwUninitializedPropertyAccessException with the property name and
     * returns null if that call returns.
     */
    public final TtsSpeaker getEngine() {
        TtsSpeaker current = this.engine;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("engine");
        return null;
    }

    @Nullable
    public Integer resolveCode(@NonNull SpeechContent content) {
        return null;
    }

    public void onFailure(@NonNull File mDocument, @NonNull List<? extends File> filteredImages, @NonNull Throwable error) {
    }

    @Nullable
    public ImportResult getOptions() {
        return null;
    }

    public void onFilesReady(@NonNull File mCurrentDocument, @NonNull List<? extends File> mFilteredImages) {
    }

    public void onMessage(@NonNull String message) {
    }

    public final void attachEngine(TtsSpeaker s) {
        setEngine(s);

    }

    /**
     * Needs an attached engine, since getEngine fails otherwise; the result is whatever
     * updateState returns for the current request.
     */
    public final boolean notifyStatus(boolean throwIfBusy) {
        return getEngine().updateState(getRequest(), throwIfBusy);
    }

    public void onProgress(int progress) {
    }
}
