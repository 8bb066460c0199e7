/*
 * Keeps one process-wide logger behind a lock. setInstance installs a logger only if none is set
 * yet, and getInstance installs a no-op logger on first use when none was set. A custom logger
 * therefore takes effect only if setInstance runs before the first getInstance. createTag builds
 * short prefixed tag strings for callers.
 */
package unnamed;

public abstract class Logger4 {
    public static final int MAX_TAG_LENGTH = 20;
    public static final Object LOCK = new Object();
    /**
     * Volatile so that a logger written under LOCK is visible to other threads; every read and
     * write here also holds LOCK.
     */
    public static volatile Logger4 instance;

    /**
     * Discards every message; getInstance falls back to it with level 3.
     */
    public static class NoOpLogger extends Logger4 {
        /**
         * Stored by this subclass only, since the base constructor ignores its level argument.
         */
        public final int level;

        public NoOpLogger(int level) {
            super(level);
            this.level = level;
        }

        @Override
        public void debug(String tag, String message) {
        }

        @Override
        public void error(String tag, String message, Throwable throwable) {
        }

        @Override
        public void fatal(String tag, String message, Throwable throwable) {
        }

        @Override
        public void info(String tag, String message) {
        }

        @Override
        public void notice(String tag, String message) {
        }

        @Override
        public void trace(String tag, String message, Throwable throwable) {
        }

        @Override
        public void verbose(String tag, String message) {
        }

        @Override
        public void warn(String tag, String message, Throwable throwable) {
        }

        @Override
        public void wtf(String tag, String message) {
        }
    }

    public abstract void debug(String tag, String message);

    public abstract void error(String tag, String message, Throwable throwable);

    public abstract void fatal(String tag, String message, Throwable throwable);

    public abstract void info(String tag, String message);

    public abstract void notice(String tag, String message);

    public abstract void trace(String tag, String message, Throwable throwable);

    public abstract void verbose(String tag, String message);

    public abstract void warn(String tag, String message, Throwable throwable);

    public abstract void wtf(String tag, String message);

    /**
     * First caller wins: a second logger, or one passed after getInstance has created the
     * fallback, is silently ignored.
     */
    public static void setInstance(Logger4 logger) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = logger;
            }
        }
    }

    /**
     * Prefixes the name with WM- and keeps at most its first 20 characters, so the result has at
     * most 23 characters, the builder's capacity. For example, ABCDEFGHIJKLMNOPQRSTUVWXYZ becomes
     * WM-ABCDEFGHIJKLMNOPQRST, and a null name throws NullPointerException.
     */
    public static String createTag(String name) {
        int length = name.length();
        int i = MAX_TAG_LENGTH;
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= i) {
            sb.append(name.substring(0, i));
        } else {
            sb.append(name);
        }
        return sb.toString();
    }

    public static Logger4 getInstance() {
        Logger4 logger;
        synchronized (LOCK) {
            // Lazily installs the no-op fallback, which then blocks any later setInstance.
            if (instance == null) {
                instance = new NoOpLogger(3);
            }
            logger = instance;
        }
        return logger;
    }

    public Logger4(int level) {
    }
}
