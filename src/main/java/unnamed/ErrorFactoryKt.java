/*
 * Wraps a message in a new ErrorStatsSource and returns it as a StatsSource.
 */
package unnamed;

public final class ErrorFactoryKt {
    public static final StatsSource createError(String message) {
        return new ErrorStatsSource(message);
    }
}
