/*
 * Static helpers that send a log message, with no, one or two arguments, to a Logger3 method
 * chosen by LogLevel. logAt, logPlainAt and logAtOne each turn the level into a case number
 * through WhenMappings and call one logger method per case. The named helpers such as error, info,
 * trace and debug only fix the level and the argument count. A level whose slot in the table is 0
 * logs nothing.
 */
package unnamed;

public final class LogDispatcher {

    /**
     * Maps each LogLevel ordinal to a case number from 1 to 5, and unfilled slots stay 0. Each
     * NoSuchFieldError catch lets the table still build if a constant is absent from the LogLevel
     * class loaded at run time, leaving that slot 0.
     */
    public class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[LogLevel.values().length];
            try {
                mapping[LogLevel.ERROR.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                mapping[LogLevel.WARN.ordinal()] = 2;
            } catch (NoSuchFieldError unused2) {
            }
            try {
                mapping[LogLevel.INFO.ordinal()] = 3;
            } catch (NoSuchFieldError unused3) {
            }
            try {
                mapping[LogLevel.DEBUG.ordinal()] = 4;
            } catch (NoSuchFieldError unused4) {
            }
            try {
                mapping[LogLevel.TRACE.ordinal()] = 5;
            } catch (NoSuchFieldError unused5) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }

    /**
     * For example, INFO maps to case 3 and calls infoWith with both arguments, while an ordinal
     * mapped to 0 passes every branch and returns without logging.
     */
    public static void logAt(LogLevel logLevel, Logger3 logger, String message, Object arg1, Object arg2) {
        int levelCase = WhenMappings.$EnumSwitchMapping$0[logLevel.ordinal()];
        if (levelCase == 1) {
            logger.errorWith(message, arg1, arg2);
            return;
        }
        if (levelCase == 2) {
            logger.warnWith(message, arg1, arg2);
            return;
        }
        if (levelCase == 3) {
            logger.infoWith(message, arg1, arg2);
        } else if (levelCase == 4) {
            logger.debugWith(message, arg1, arg2);
        } else {
            if (levelCase != 5) {
                return;
            }
            logger.traceWith(message, arg1, arg2);
        }
    }

    public static void error(Logger3 logger, String message, Object arg) {
        logAtOne(LogLevel.ERROR, logger, message, arg);
    }

    public static void trace(Logger3 logger, String message, Object arg) {
        logAtOne(LogLevel.TRACE, logger, message, arg);
    }

    public static void trace(Logger3 logger, String message, Object arg1, Object arg2) {
        logAt(LogLevel.TRACE, logger, message, arg1, arg2);
    }

    public static void info(Logger3 logger, String message, Object arg1, Object arg2) {
        logAt(LogLevel.INFO, logger, message, arg1, arg2);
    }

    public static void debug(Logger3 logger, String message) {
        logPlainAt(LogLevel.DEBUG, logger, message);
    }

    /**
     * Message-only variant: it uses the same case table and passes no arguments.
     */
    public static void logPlainAt(LogLevel logLevel, Logger3 logger, String message) {
        int levelCase = WhenMappings.$EnumSwitchMapping$0[logLevel.ordinal()];
        if (levelCase == 1) {
            logger.error(message);
            return;
        }
        if (levelCase == 2) {
            logger.traceMessage(message);
            return;
        }
        if (levelCase == 3) {
            logger.info(message);
        } else if (levelCase == 4) {
            logger.debug(message);
        } else {
            if (levelCase != 5) {
                return;
            }
            logger.warnMessage(message);
        }
    }

    public static void debug(Logger3 logger, String message, Object arg) {
        logAtOne(LogLevel.DEBUG, logger, message, arg);
    }

    /**
     * Single-argument variant: it uses the same case table and passes one argument.
     */
    public static void logAtOne(LogLevel logLevel, Logger3 logger, String message, Object arg) {
        int levelCase = WhenMappings.$EnumSwitchMapping$0[logLevel.ordinal()];
        if (levelCase == 1) {
            logger.error(message, arg);
            return;
        }
        if (levelCase == 2) {
            logger.traceWithArg(message, arg);
            return;
        }
        if (levelCase == 3) {
            logger.infoWithArg(message, arg);
        } else if (levelCase == 4) {
            logger.traceWithArgOnly(message, arg);
        } else {
            if (levelCase != 5) {
                return;
            }
            logger.debugWithArgOnly(message, arg);
        }
    }

    public static void debug(Logger3 logger, String message, Object arg1, Object arg2) {
        logAt(LogLevel.DEBUG, logger, message, arg1, arg2);
    }
}
