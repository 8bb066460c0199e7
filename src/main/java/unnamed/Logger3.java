/*
 * Declares an SLF4J-style logger contract with a name, an enabled check for each level, and trace,
 * debug, info, warn and error methods. Each level has message, one-argument, two-argument and
 * varargs forms, and every level except warn also has a message-with-throwable form. The single
 * default method, logAtLevel, maps an org.slf4j.event.Level to the matching enabled check.
 */
package unnamed;

import org.slf4j.event.Level;

public interface Logger3 {

    default boolean logAtLevel(Level level) {
        // A null level throws NullPointerException here. SLF4J gives TRACE 0, DEBUG 10, INFO 20,
        // WARN 30 and ERROR 40, so WARN, for example, is routed to isWarnEnabled.
        int value = level.toInt();
        if (value == 0) {
            return isTraceEnabled();
        }
        if (value == 10) {
            return isDebugEnabled();
        }
        if (value == 20) {
            return isInfoEnabled();
        }
        if (value == 30) {
            return isWarnEnabled();
        }
        if (value == 40) {
            return isErrorEnabled();
        }
        // Reached for any other integer. false is returned only if failWith returns instead of
        // throwing.
        ArgumentChecks4.failWith("Level [", level, "] not recognized.");
        return false;
    }

    void trace(String format, Object... arguments);

    void trace(String format, Object arg1, Object arg2);

    void trace(String msg);

    boolean isTraceEnabled();

    void debug(String format, Object... arguments);

    void info(String format, Object... arguments);

    void debug(String msg);

    void trace(String format, Object arg);

    void debug(String format, Object arg1, Object arg2);

    void error(String msg, Throwable t);

    void trace(String msg, Throwable t);

    void debug(String msg, Throwable t);

    boolean isWarnEnabled();

    String getName();

    void warn(String format, Object... arguments);

    void debug(String format, Object arg);

    void info(String msg);

    void info(String format, Object arg);

    void info(String format, Object arg1, Object arg2);

    void warn(String msg);

    void error(String msg);

    void warn(String format, Object arg);

    boolean isErrorEnabled();

    void info(String msg, Throwable t);

    void warn(String format, Object arg1, Object arg2);

    boolean isInfoEnabled();

    void error(String format, Object... arguments);

    void error(String format, Object arg);

    boolean isDebugEnabled();

    void error(String format, Object arg1, Object arg2);
}
