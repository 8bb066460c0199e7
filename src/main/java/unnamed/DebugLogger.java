/*
 * Logging front that forwards each message to a LogSink, but only while enabled is true, and
 * enabled starts false. Formatting happens inside that check, so disabled calls never pay for
 * String.format. Formatted variants use Locale.ENGLISH, so output does not vary with the device
 * locale. warn maps to sink.log and info to sink.print. getInstance lazily creates one shared
 * instance with double-checked locking on the volatile field.
 */
package unnamed;

import java.util.Locale;

public class DebugLogger {
    public final LogSink sink;
    public boolean enabled = false;
    
    public DebugLogger() {
        this(null);
    }
    
    public DebugLogger(LogSink sink) {
        // A null sink is replaced by LogSink.defaultSink(), so sink is never null after
        // construction.
        this.sink = sink != null ? sink : LogSink.defaultSink();
    }
    
    public static volatile DebugLogger instance;
    
    public static DebugLogger getInstance() {
        // The first check avoids locking once the instance exists. The second, taken under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DebugLogger.class) {
                if (instance == null) {
                    instance = new DebugLogger();
                }
            }
        }
        return instance;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    public void debug(String message) {
        if (enabled) {
            sink.debug(message);
        }
    }
    
    public void debugFormatted(String format, Object... args) {
        if (enabled) {
            sink.debug(String.format(Locale.ENGLISH, format, args));
        }
    }
    
    public void error(String message) {
        if (enabled) {
            sink.error(message);
        }
    }
    
    public void errorFormatted(String format, Object... args) {
        if (enabled) {
            sink.error(String.format(Locale.ENGLISH, format, args));
        }
    }
    
    public void warn(String message) {
        if (enabled) {
            sink.log(message);
        }
    }
    
    public void warnFormatted(String format, Object... args) {
        if (enabled) {
            sink.log(String.format(Locale.ENGLISH, format, args));
        }
    }
    
    public void info(String message) {
        if (enabled) {
            sink.print(message);
        }
    }
    
    public void infoFormatted(String format, Object... args) {
        if (enabled) {
            sink.print(String.format(Locale.ENGLISH, format, args));
        }
    }
}
