/*
 * Wraps a java.util.logging Logger named after a class's package and can also echo messages to a
 * PrintStream. When verbose is set, each message is printed to output, prefixed when a prefix is
 * given; independently, if the Logger accepts the level, the record is logged with the class and
 * method of the first frame outside this class, found by callerFrame.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaggedLogger {

    public final String prefix;
    public final Logger logger;
    public final boolean verbose;
    public final PrintStream output;

    public TaggedLogger(@NonNull Class<?> clazz,
                        @Nullable String prefix,
                        boolean verbose,
                        @Nullable PrintStream output) {
        this.logger = Logger.getLogger(packageOf(clazz));
        this.prefix = prefix;
        this.verbose = verbose;
        // A null stream falls back to System.out, so print never needs a null check.
        this.output = (output != null) ? output : System.out;
    }

    public boolean isLoggable(@NonNull Level level) {
        return verbose || logger.isLoggable(level);
    }

    public void logWithCaller(@NonNull Level level, String message) {
        printIfVerbose(message);
        if (logger.isLoggable(level)) {
            StackTraceElement caller = callerFrame();
            logger.logp(level, caller.getClassName(), caller.getMethodName(), message);
        }
    }

    public void logFormatted(@NonNull Level level, String pattern, Object args) {
        String text = pattern;
        if (verbose) {
            // MessageFormat runs only for the echoed copy; logp gets the raw pattern and args,
            // leaving formatting to the logging framework.
            text = MessageFormat.format(pattern, args);
            print(text);
        }
        if (logger.isLoggable(level)) {
            StackTraceElement caller = callerFrame();
            logger.logp(level, caller.getClassName(), caller.getMethodName(), pattern, args);
        }
    }

    public void logThrowable(@NonNull Level level, String message, Throwable thrown) {
        if (verbose) {
            if (thrown != null) {
                print(message + ", THROW: ");
                thrown.printStackTrace(output);
            } else {
                print(message);
            }
        }
        if (logger.isLoggable(level)) {
            StackTraceElement caller = callerFrame();
            logger.logp(level, caller.getClassName(), caller.getMethodName(), message, thrown);
        }
    }

    public void config(String message) {
        logWithCaller(Level.CONFIG, message);
    }

    public void fine(String message) {
        logWithCaller(Level.FINE, message);
    }

    public final void printIfVerbose(String message) {
        if (verbose) print(message);
    }

    public final void print(String message) {
        String line = (prefix != null)
                ? (prefix + ": " + message)
                : message;
        output.println(line);
    }

    public final @NonNull String packageOf(@NonNull Class<?> clazz) {
        Package pkg = clazz.getPackage();
        if (pkg != null) {
            return pkg.getName();
        }
        // getPackage can return null, so the package is cut from the class name before its last
        // dot; a name with no dot gives "", the root logger's name.
        String name = clazz.getName();
        int idx = name.lastIndexOf('.');
        return (idx > 0) ? name.substring(0, idx) : "";
    }

    // Returns the first stack frame after this logger's own frames.
    public final @NonNull StackTraceElement callerFrame() {
        StackTraceElement[] trace = new Throwable().getStackTrace();

        // The first loop skips frames before this class, the second skips this class's frames, so
        // for a trace callerFrame, logWithCaller, fine, App.run the index stops at App.run.
        int idx = 0;
        while (idx < trace.length && !isLoggerClass(trace[idx].getClassName())) idx++;
        while (idx < trace.length && isLoggerClass(trace[idx].getClassName())) idx++;

        if (idx < trace.length) {
            return trace[idx];
        }
        // A placeholder frame with line -1 is returned when every frame belongs to this class.
        return new StackTraceElement(
                TaggedLogger.class.getName(), "log", TaggedLogger.class.getName(), -1
        );
    }

    public final boolean isLoggerClass(@NonNull String className) {
        return TaggedLogger.class.getName().equals(className);
    }
}
