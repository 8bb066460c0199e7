package unnamed;

/** The logger that LogConfig holds while logging is enabled; DefaultFactory3 makes one per call. */
public interface CoreLogger {
}
