package unnamed;

/**
 * Routes a message to the Logger3 method for a LogLevel. Levels without a mapping are dropped
 * silently.
 */
public final class LogDispatcher {

    public class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Case numbers 1 to 5 are keyed by ordinal. A constant missing at run time throws
            // NoSuchFieldError, which is swallowed and leaves 0, so that level logs nothing.
            int[] iArr = new int[LogLevel.values().length];
            try {
                iArr[LogLevel.ERROR.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                iArr[LogLevel.WARN.ordinal()] = 2;
            } catch (NoSuchFieldError unused2) {
            }
            try {
                iArr[LogLevel.INFO.ordinal()] = 3;
            } catch (NoSuchFieldError unused3) {
            }
            try {
                iArr[LogLevel.DEBUG.ordinal()] = 4;
            } catch (NoSuchFieldError unused4) {
            }
            try {
                iArr[LogLevel.TRACE.ordinal()] = 5;
            } catch (NoSuchFieldError unused5) {
            }
            $EnumSwitchMapping$0 = iArr;
        }
    }

    /**
     * Two-argument form. ERROR through TRACE go to errorWith through traceWith. Any other case
     * logs nothing.
     */
    public static void logAt(LogLevel logLevel, Logger3 logger3, String str, Object obj, Object obj2) {
        int i = WhenMappings.$EnumSwitchMapping$0[logLevel.ordinal()];
        if (i == 1) {
            logger3.errorWith(str, obj, obj2);
            return;
        }
        if (i == 2) {
            logger3.warnWith(str, obj, obj2);
            return;
        }
        if (i == 3) {
            logger3.infoWith(str, obj, obj2);
        } else if (i == 4) {
            logger3.debugWith(str, obj, obj2);
        } else {
            if (i != 5) {
                return;
            }
            logger3.traceWith(str, obj, obj2);
        }
    }

    public static void error(Logger3 logger3, String str, Object obj) {
        logAtOne(LogLevel.ERROR, logger3, str, obj);
    }

    public static void trace(Logger3 logger3, String str, Object obj) {
        logAtOne(LogLevel.TRACE, logger3, str, obj);
    }

    public static void trace(Logger3 logger3, String str, Object obj, Object obj2) {
        logAt(LogLevel.TRACE, logger3, str, obj, obj2);
    }

    public static void info(Logger3 logger3, String str, Object obj, Object obj2) {
        logAt(LogLevel.INFO, logger3, str, obj, obj2);
    }

    public static void debug(Logger3 logger3, String str) {
        logPlainAt(LogLevel.DEBUG, logger3, str);
    }

    /**
     * Message-only form. Any case outside 1 to 5 logs nothing.
     */
    public static void logPlainAt(LogLevel logLevel, Logger3 logger3, String str) {
        int i = WhenMappings.$EnumSwitchMapping$0[logLevel.ordinal()];
        if (i == 1) {
            logger3.error(str);
            return;
        }
        if (i == 2) {
            logger3.traceMessage(str);
            return;
        }
        if (i == 3) {
            logger3.info(str);
        } else if (i == 4) {
            logger3.debug(str);
        } else {
            if (i != 5) {
                return;
            }
            logger3.warnMessage(str);
        }
    }

    public static void debug(Logger3 logger3, String str, Object obj) {
        logAtOne(LogLevel.DEBUG, logger3, str, obj);
    }

    /**
     * One-argument form. Any case outside 1 to 5 logs nothing.
     */
    public static void logAtOne(LogLevel logLevel, Logger3 logger3, String str, Object obj) {
        int i = WhenMappings.$EnumSwitchMapping$0[logLevel.ordinal()];
        if (i == 1) {
            logger3.debugWithArg(str, obj);
            return;
        }
        if (i == 2) {
            logger3.traceWithArg(str, obj);
            return;
        }
        if (i == 3) {
            logger3.infoWithArg(str, obj);
        } else if (i == 4) {
            logger3.traceWithArgOnly(str, obj);
        } else {
            if (i != 5) {
                return;
            }
            logger3.debugWithArgOnly(str, obj);
        }
    }

    public static void debug(Logger3 logger3, String str, Object obj, Object obj2) {
        logAt(LogLevel.DEBUG, logger3, str, obj, obj2);
    }
}
