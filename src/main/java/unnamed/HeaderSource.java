/*
 * Interface exposing a RequestState header, Closeable2 metrics and an AppConfig.
 */
package unnamed;

public interface HeaderSource {
    RequestState getHeader();
    Closeable2 getMetrics();
    AppConfig getConfig();
}
