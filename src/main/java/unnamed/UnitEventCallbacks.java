package unnamed;

/**
 * What an ad loader reports about the ad of its unit (LoaderSession2 hands its callbacks to the
 * loaders it launches): a loaded ad (onStop), a failed load (onError), and, while the ad shows,
 * shown (onStart), clicked (onPause), dismissed (onResume), a failed show (onEvent) and an earned
 * reward (onUpdate).
 */
public interface UnitEventCallbacks {
    void onStart(AdUnit unit, Object data);

    void onUpdate(AdUnit unit, Object oldData, Object newData);

    void onStop(AdUnit unit, Object data);

    void onError(AdUnit unit, AdError2 errorId, Object data);

    void onEvent(AdUnit unit, Object oldData, AdError2 eventId, Object data);

    void onResume(AdUnit unit, Object data);

    void onPause(AdUnit unit, Object data);
}
