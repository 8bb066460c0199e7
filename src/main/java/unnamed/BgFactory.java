/*
 * Maps a requested AudioPlayerBase subclass to a fresh instance. create defers to createOrNull and
 * turns a null result into an illegal-state failure that names the type. createOrNull tests the
 * class against six known types in turn.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BgFactory {

    public static final BgFactory INSTANCE = new BgFactory();

    public final AudioPlayerBase create(Class<? extends AudioPlayerBase> type) {
        AudioPlayerBase viewModel = createOrNull(type);
        if (viewModel != null) {
            return viewModel;
        }
        ThrowHelper5.throwIllegalState("Unknown type: ", type);
        return null;
    }

    /**
     * Matches by class equality, so a subclass of a listed type is not recognised and yields null.
     * Each match returns a newly built object.
     */
    public final AudioPlayerBase createOrNull(Class<? extends AudioPlayerBase> cls) {
        if (Intrinsics.areEqual(cls, SettingsScreen3.class)) {
            return new SettingsScreen3();
        }
        if (Intrinsics.areEqual(cls, PlaybackViewModel.class)) {
            return new PlaybackViewModel();
        }
        if (Intrinsics.areEqual(cls, SynthesizedFileDelegate.class)) {
            return new SynthesizedFileDelegate();
        }
        if (Intrinsics.areEqual(cls, ServiceStopHandler.class)) {
            return new ServiceStopHandler();
        }
        if (Intrinsics.areEqual(cls, ShareMp3Listener.class)) {
            return new ShareMp3Listener();
        }
        return Intrinsics.areEqual(cls, SettingsScreenDefaults.class) ? new SettingsScreenDefaults() : null;
    }
}
