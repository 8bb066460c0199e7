package unnamed;

import org.slf4j.event.Level;

public interface Logger3 {

    /**
     * Only level values 0, 10, 20, 30 and 40 are recognised, mapping to trace through error. Any
     * other value goes to failWith, and false is returned if that returns.
     */
    default boolean logAtLevel(Level level) {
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
        ArgumentChecks4.failWith("Level [", level, "] not recognized.");
        return false;
    }

    void trace(String str, Object... objArr);

    void trace(String str, Object obj, Object obj2);

    void trace(String str);

    boolean isTraceEnabled();

    void debug(String str, Object... objArr);

    void info(String str, Object... objArr);

    void debug(String str);

    void trace(String str, Object obj);

    void debug(String str, Object obj, Object obj2);

    void error(String str, Throwable th);

    void trace(String str, Throwable th);

    void debug(String str, Throwable th);

    boolean isWarnEnabled();

    String getName();

    void warn(String str, Object... objArr);

    void debug(String str, Object obj);

    void info(String str);

    void info(String str, Object obj);

    void info(String str, Object obj, Object obj2);

    void warn(String str);

    void error(String str);

    void warn(String str, Object obj);

    boolean isErrorEnabled();

    void info(String str, Throwable th);

    void warn(String str, Object obj, Object obj2);

    boolean isInfoEnabled();

    void error(String str, Object... objArr);

    void error(String str, Object obj);

    boolean isDebugEnabled();

    void error(String str, Object obj, Object obj2);
}
