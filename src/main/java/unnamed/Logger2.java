package unnamed;

/**
 * Process-wide logger; until one is set, a no-op logger is created on first use.
 */
public abstract class Logger2 {

  public static final int MAX_TAG_LENGTH = 20;
  /**
   * Guards both reads and writes of instance, so a fallback is created at most once.
   */
  public static final Object LOCK = new Object();

  public static volatile Logger2 instance;

  /**
   * logLevel is accepted but not stored here; subclasses keep it themselves.
   */
  public Logger2(int logLevel) {
  }

  /**
   * Only the first logger wins. Later calls, or any call after getInstance has installed the no-op
   * fallback, are ignored.
   */
  public static void setInstance(Logger2 logger) {
    synchronized (LOCK) {
      if (instance == null) {
        instance = logger;
      }
    }
  }

  public static Logger2 getInstance() {
    synchronized (LOCK) {
      if (instance == null) {
        instance = new NoOpLogger(3);
      }
      return instance;
    }
  }

  /**
   * Creates a tag of the form {@code WM-<moniker>}, keeping at most the first
   * {@link #MAX_TAG_LENGTH} characters of the moniker.
   *
   * @param moniker    A particular identifier (e.g. the name of a class).
   * @return The tag to log with.
   */
  public static String createTag(String moniker) {
    int length = moniker.length();

    // Capacity 23 is the 3-character prefix plus at most 20 moniker characters. A 25-character
    // moniker gives a 23-character tag.
    StringBuilder tag = new StringBuilder(23);
    tag.append("WM-");
    if (length >= MAX_TAG_LENGTH) {
      tag.append(moniker.substring(0, MAX_TAG_LENGTH));
    } else {
      tag.append(moniker);
    }

    return tag.toString();
  }

  public abstract void debug(String tag, String message);
  public abstract void debug(String tag, String message, Throwable t);

  public abstract void info(String tag, String message);
  public abstract void info(String tag, String message, Throwable t);

  public abstract void error(String tag, String message);
  public abstract void error(String tag, String message, Throwable t);

  public abstract void verbose(String tag, String message);

  public abstract void warning(String tag, String message);
  public abstract void warning(String tag, String message, Throwable t);

  public static class NoOpLogger extends Logger2 {

    public final int logLevel;

    public NoOpLogger(int logLevel) {
      super(logLevel);
      this.logLevel = logLevel;
    }

    @Override
    public void debug(String tag, String message) {}

    @Override
    public void debug(String tag, String message, Throwable t) {}

    @Override
    public void info(String tag, String message) {}

    @Override
    public void info(String tag, String message, Throwable t) {}

    @Override
    public void error(String tag, String message) {}

    @Override
    public void error(String tag, String message, Throwable t) {}

    @Override
    public void verbose(String tag, String message) {}

    @Override
    public void warning(String tag, String message) {}

    @Override
    public void warning(String tag, String message, Throwable t) {}
  }
}
