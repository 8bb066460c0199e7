package unnamed;

import org.slf4j.LoggerFactory;

/**
 * {@code LoggerHolder} holds a sink for {@link LogEvent}s. By default the sink logs each
 * error event through a {@link Logger3}.
 */
public class LoggerHolder {
  public static final Logger3 LOG = LoggerFactory.getLogger(LoggerHolder.class);

  public Converter2<LogEvent> sink;

  /**
   * Returns the logger associated with this class.
   *
   * @return the logger associated with this class.
   */
  public static Logger3 getLogger() {
    return LOG;
  }

  /** Constructs a new {@code LoggerHolder} instance. */
  public LoggerHolder() {
    this(
        new ErrorListenerConverter(
            new ErrorListener() {
              @Override
              public void onError(ErrorEvent event) {
                // Events with a cause are logged as errors with the throwable. Others go out only
                // as trace messages.
                if (event.getCause() != null) {
                  getLogger().error(event.toString(), event.getCause());
                } else {
                  getLogger().traceMessage(event.toString());
                }
              }
            }));
  }

  public LoggerHolder(Converter2<LogEvent> sink) {
    this.sink = sink;
  }

  /**
   * submit passes any object to accept, while publish takes a LogEvent and passes it to apply.
   */
  public void submit(Object event) {
    this.sink.accept(event);
  }

  public void publish(LogEvent event) {
    this.sink.apply(event);
  }
}
