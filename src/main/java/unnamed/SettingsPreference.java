/*
 * Holds one preference's key, its storage and a live enabled flag, both made on first access.
 * Subclasses supply isEnabled and handleInput; applyState pushes the current isEnabled result into
 * the flag, and refreshState first wipes the storage and then does the same.
 */
package unnamed;

import android.os.Bundle;
import androidx.lifecycle.LiveData;

/**
 * Preference identified by a key, backed by a lazily created store and an
 * observable enabled state. A {@link PrefFactory} has to be attached before
 * the store or the state is used.
 */
public abstract class SettingsPreference {

    public final String key;

    public final Lazy prefLazy;

    public final Lazy stateLazy;

    public PrefFactory callback;

    public SettingsPreference(String key) {
        this.key = key;

        // The lambdas run only on the first getValue call, which lets the factory be attached
        // after construction but before first use.
        prefLazy = LazyFactory.createLazy(() -> createPrefs(this));
        stateLazy = LazyFactory.createLazy(() -> createState(this));
    }

    public static MmkvStorage createPrefs(SettingsPreference pref) {
        if (pref.callback != null) {
            return pref.getCallback().create(pref);
        }
        // Without a factory Errors3.fail is called; the null return is reached only if that call
        // returns.
        Errors3.fail("setup() must be called before accessing pref");
        return null;
    }

    public static LiveDataHolder<Boolean> createState(SettingsPreference pref) {
        // The flag starts with whatever isEnabled returns when it is first read; later changes
        // arrive only through applyState.
        return new LiveDataHolder<>(Boolean.valueOf(pref.isEnabled()));
    }

    public Class<? extends BaseComponent2> getServiceClass() {
        return null;
    }

    public final String getKey() {
        return this.key;
    }

    public void refreshState() {
        // Clear data store.
        this.getPrefs().clearAll2();

        // Update state using new value from now empty data store.
        updateStateDefault(this, false, 1, null);
    }

    public abstract void handleInput(Object input);

    public Bundle onErrorBundle(Throwable t) {
        return null;
    }

    public void onErrorWithBundle(Throwable t, Bundle errorBundle) {
    }

    public final MmkvStorage getPrefs() {
        return (MmkvStorage) this.prefLazy.getValue();
    }

    public final LiveDataHolder<Boolean> getEnabledState() {
        return (LiveDataHolder<Boolean>) this.stateLazy.getValue();
    }

    public abstract boolean isEnabled();

    /**
     * With force true the value is emitted even when unchanged; with false it is emitted only when
     * it differs from the current one.
     */
    public void applyState(boolean force) {
        boolean enabled = isEnabled();
        if (force) {
            LiveDataEmitKt.emit2(this.getEnabledState(), enabled);
        } else {
            LiveDataEmitKt.emitIfChanged(this.getEnabledState(), enabled);
        }
    }

    public void attachCallback(PrefFactory callback) {
        setCallback(callback);
    }

    public final void setCallback(PrefFactory callback) {
        this.callback = callback;
    }

    public final PrefFactory getCallback() {
        PrefFactory callback = this.callback;
        if (callback != null) {
            return callback;
        }
        Objects2.requireNonNull("callback");
        return null;
    }

    /**
     * Bit 0 of mask selects the default false for force; a non-null marker is rejected.
     */
    public static void updateStateDefault(SettingsPreference instance, boolean force, int mask, Object marker) {
        if (marker == null) {
            instance.applyState((mask & 1) != 0 ? false : force);
            return;
        }
        Assertions2.fail("Super calls with default arguments not supported in this target, function: updateState");
    }

    public final LiveData<Boolean> state7() {
        // The check runs before getEnabledState, so this path never builds the lazy flag while no
        // factory is attached.
        if (this.callback != null) {
            return getEnabledState();
        }
        Errors3.fail("setup() must be called before state()");
        return null;
    }

    public interface PrefFactory {
        MmkvStorage create(SettingsPreference pref);
    }
}
