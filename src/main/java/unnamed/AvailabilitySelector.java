/*
 * Picks the availability result by readiness. When the system is ready it maps the online source's
 * current state through InitStateMapper; otherwise it returns the offline source's settings.
 */
package unnamed;

public final class AvailabilitySelector implements AvailabilityPolicy {
    public final InitState offlineSource;
    public final Session2 onlineSource;

    public AvailabilitySelector(InitState offlineSource, Session2 onlineSource) {
        this.offlineSource = offlineSource;
        this.onlineSource = onlineSource;
    }

    @Override
    public AwaitResult select(boolean isSystemReady) {
        return isSystemReady ? InitStateMapper.map(this.onlineSource.getState()) : this.offlineSource.getSettings();
    }
}
