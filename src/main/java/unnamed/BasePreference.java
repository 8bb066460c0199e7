/*
 * Base for a named preference whose enabled flag is published as LiveData and whose storage comes
 * from a PrefFactory. Subclasses supply computeEnabled and onStateChanged. Both lazies are built
 * in the constructor, but the storage lazy reads the callback only on first access, so setup must
 * run before getPrefInstance or state(). updateState and clearState recompute the flag and push it
 * into the state holder.
 */
package unnamed;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.LiveData;

public abstract class BasePreference {
    @NotNull
    public final String key;
    @NotNull
    public final Lazy stateLazy;
    @NotNull
    public final Lazy prefLazy;

    @NotNull
    public final MmkvPreferences getPrefInstance() {
        return (MmkvPreferences) this.prefLazy.getValue();
    }

    @NotNull
    public final LazyValue<Boolean> getStateHolder() {
        return (LazyValue) this.stateLazy.getValue();
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    public abstract void onStateChanged(@NotNull Object value);

    public abstract boolean computeEnabled();

    /**
     * The boot flag picks LiveDataUtils.setValue; every other call goes through postValue.
     */
    public void updateState(boolean boot) {
        boolean state = this.computeEnabled();
        if (boot) {
            LiveDataUtils.setValue(this.getStateHolder(), state);
        } else {
            LiveDataUtils.postValue(this.getStateHolder(), state);
        }

    }

    /**
     * Default-argument bridge: mask bit 1 replaces boot with false, and a non-null superMarker
     * throws instead of dispatching.
     */
    public static void updateState$default(BasePreference preference, boolean boot, int mask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateState");
        } else {
            if ((mask & 1) != 0) {
                boot = false;
            }

            preference.updateState(boot);
        }
    }

    /**
     * Storage is wiped first, then the flag is recomputed and posted as a non-boot update.
     */
    public void clearState() {
        this.getPrefInstance().clearAll2();
        updateState$default(this, false, 1, (Object) null);
    }

    @Nullable
    public Bundle createErrorBundle(@NotNull Throwable e) {
        return null;
    }

    public void restoreFromError(@NotNull Throwable e, @NotNull Bundle bundle) {
    }

    @Nullable
    public Class<? extends EventFragment> getCallbackClass() {
        return null;
    }

    @Nullable
    public PrefFactory callback;

    public final void setCallback(@NotNull PrefFactory callback) {
        this.callback = callback;
    }

    public BasePreference(@NotNull String key) {
        this.key = key;
        // Resolved on first use: with a callback the factory builds storage for this preference;
        // without one ErrorReporter.fail runs and null is returned.
        this.prefLazy = LazyFactory.create(() -> {
            if (callback != null) {
                return getCallback().create(BasePreference.this);
            } else {
                ErrorReporter.fail("setup() must be called before accessing pref");
                return null;
            }
        });
        // The holder starts with computeEnabled's value at first access, not at construction.
        this.stateLazy = LazyFactory.create(() -> new LazyValue<>(BasePreference.this.computeEnabled()));
    }

    public void setup(@NotNull PrefFactory callback) {
        this.setCallback(callback);
    }

    @NotNull
    public final PrefFactory getCallback() {
        return this.callback;
    }

    @NotNull
    public final LiveData<Boolean> state() {
        // Same setup rule as the storage: without a callback state() fails through ErrorReporter
        // and returns null.
        if (this.callback != null) {
            return this.getStateHolder();
        } else {
            ErrorReporter.fail("setup() must be called before state()");
            return null;
        }
    }

    public interface PrefFactory {
        @NotNull
        MmkvPreferences create(@NotNull BasePreference preference);
    }
}
