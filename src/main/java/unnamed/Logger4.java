package unnamed;

public abstract class Logger4 {
    public static final int MAX_TAG_LENGTH = 20;
    public static final Object LOCK = new Object();
    /**
     * Volatile and guarded by LOCK. Once set, the instance is never replaced.
     */
    public static volatile Logger4 instance;

    public static class NoOpLogger extends Logger4 {
        public final int level;

        public NoOpLogger(int i) {
            super(i);
            this.level = i;
        }

        @Override
        public void debug(String str, String str2) {
        }

        @Override
        public void error(String str, String str2, Throwable th) {
        }

        @Override
        public void fatal(String str, String str2, Throwable th) {
        }

        @Override
        public void info(String str, String str2) {
        }

        @Override
        public void notice(String str, String str2) {
        }

        @Override
        public void trace(String str, String str2, Throwable th) {
        }

        @Override
        public void verbose(String str, String str2) {
        }

        @Override
        public void warn(String str, String str2, Throwable th) {
        }

        @Override
        public void wtf(String str, String str2) {
        }
    }

    public abstract void debug(String str, String str2);

    public abstract void error(String str, String str2, Throwable th);

    public abstract void fatal(String str, String str2, Throwable th);

    public abstract void info(String str, String str2);

    public abstract void notice(String str, String str2);

    public abstract void trace(String str, String str2, Throwable th);

    public abstract void verbose(String str, String str2);

    public abstract void warn(String str, String str2, Throwable th);

    public abstract void wtf(String str, String str2);

    public static void setInstance(Logger4 logger4) {
        synchronized (LOCK) {
            // Only the first non-null value sticks; if getInstance ran earlier, the default
            // NoOpLogger is already set and this call is ignored.
            if (instance == null) {
                instance = logger4;
            }
        }
    }

    public static String createTag(String str) {
        int length = str.length();
        int i = MAX_TAG_LENGTH;
        // Capacity 23 is the 3 chars of "WM-" plus the 20-char maximum.
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // Names of 20 or more chars are cut to their first 20, e.g. a 25-char name gives a 23-char
        // tag.
        if (length >= i) {
            sb.append(str.substring(0, i));
        } else {
            sb.append(str);
        }
        return sb.toString();
    }

    public static Logger4 getInstance() {
        Logger4 logger4;
        synchronized (LOCK) {
            if (instance == null) {
                // Lazily installs a logger at level 3 whose methods discard every message.
                instance = new NoOpLogger(3);
            }
            logger4 = instance;
        }
        return logger4;
    }

    /**
     * The level is ignored here; only NoOpLogger keeps it.
     */
    public Logger4(int i) {
    }
}
