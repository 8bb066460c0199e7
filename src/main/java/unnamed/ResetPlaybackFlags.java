package unnamed;

/**
 * Responsible for resetting playback flags.
 */

public final class ResetPlaybackFlags extends BaseWorker {


    @Override
    public Object run(w89 payload, kh1<? super w89> continuation) {
        // Both flags are cleared, leaving playback neither active nor paused.
        EncryptedMmkvStore.getLimiter().setPlaybackActive(false);
        EncryptedMmkvStore.getLimiter().setPlaybackPaused(false);
        return w89.for__4;
    }
}
