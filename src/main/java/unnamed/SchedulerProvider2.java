/*
 * Returns whatever ExtendedMeterProvider.getProvider returns on each call and keeps no state.
 */
package unnamed;

public class SchedulerProvider2 {
    public static SourceFactory getDefaultScheduler() {
        return ExtendedMeterProvider.getProvider();
    }
}
