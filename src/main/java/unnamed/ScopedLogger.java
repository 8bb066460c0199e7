/*
 * Wraps a java.util.logging Logger with an optional echo that prints messages to a PrintStream,
 * prefixed by the tag when one is set. The log methods echo first, regardless of level. They
 * forward to the Logger only when the level is loggable, using logp with the class and method of
 * the first stack frame outside this class, so records name the real caller. Child loggers either
 * extend this logger's name with a dotted suffix or take a class's package, and they share this
 * stream.
 */
package unnamed;

import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ScopedLogger {
    public final Logger logger;
    public final String tag;
    public final boolean echo;
    public final PrintStream stream;

    public ScopedLogger(Class<?> scopeClass, String name, String tag, boolean echo, PrintStream stream) {
        String ownerPackage = packageNameOf(scopeClass);
        // For example, a class in a.b with name net gives the logger a.b.net.
        this.logger = Logger.getLogger(ownerPackage + "." + name);
        this.tag = tag;
        this.echo = echo;
        // A null stream falls back to System.out in every constructor.
        this.stream = stream == null ? System.out : stream;
    }

    public ScopedLogger(Class<?> scopeClass, String tag, boolean echo, PrintStream stream) {
        String ownerPackage = packageNameOf(scopeClass);
        // A class in the default package yields "", which java.util.logging maps to the root
        // logger.
        this.logger = Logger.getLogger(ownerPackage);
        this.tag = tag;
        this.echo = echo;
        this.stream = stream == null ? System.out : stream;
    }

    public ScopedLogger(String loggerName, String tag, boolean echo, PrintStream stream) {
        this.logger = Logger.getLogger(loggerName);
        this.tag = tag;
        this.echo = echo;
        this.stream = stream == null ? System.out : stream;
    }

    /**
     * Unlike childNamed, the caller chooses the child's echo flag instead of inheriting it.
     */
    public ScopedLogger childWithEcho(String name, String tag, boolean echo) {
        String ownerPackage = logger.getName();
        return new ScopedLogger(ownerPackage + "." + name, tag, echo, stream);
    }

    public void config(String text) {
        log(Level.CONFIG, text);
    }

    // First frame outside this class, after the logger's own frames.
    public final StackTraceElement callerFrame() {
        StackTraceElement[] frames = new Throwable().getStackTrace();
        int i = 0;
        // Works in two passes: skip to the first frame of this class, then skip the run of this
        // class's frames; the frame after that is the caller.
        while (i < frames.length && !isLoggerClass(frames[i].getClassName())) {
            i++;
        }
        while (i < frames.length && isLoggerClass(frames[i].getClassName())) {
            i++;
        }
        if (i < frames.length) {
            return frames[i];
        }
        // When no outside frame exists, a placeholder naming this class with line -1 still gives
        // logp a class and method.
        return  new StackTraceElement(ScopedLogger.class.getName(), "log", ScopedLogger.class.getName(), -1);
    }

    public final boolean isLoggerClass(String className) {
        // The match is exact, so frames of nested classes count as callers.
        return ScopedLogger.class.getName().equals(className);
    }

    public boolean isLoggable(Level level) {
        // Returns true whenever echo is on, even if the Logger would drop the level, because the
        // echo ignores levels.
        return echo || logger.isLoggable(level);
    }

    public void fine(String msg) {
        log(Level.FINE, msg);
    }

    public void finest(String msg) {
        log(Level.FINEST, msg);
    }

    public void finer(String msg) {
        log(Level.FINER, msg);
    }

    public void logThrown(Level level, String msg, Throwable thrown) {
        if (echo) {
            if (thrown != null) {
                // The stack trace follows the message line on the same stream.
                printTagged(msg + ", THROW: ");
                thrown.printStackTrace(stream);
            } else {
                printTagged(msg);
            }
        }

        if (logger.isLoggable(level)) {
            StackTraceElement frame = callerFrame();
            logger.logp(level, frame.getClassName(), frame.getMethodName(), msg, thrown);
        }
    }

    public void logFormatted(Level level, String msg, Object params0) {
        if (echo) {
            // Only the echo is formatted here. The logger gets the raw pattern plus the params.
            printTagged(MessageFormat.format(msg, params0));
        }

        if (logger.isLoggable(level)) {
            StackTraceElement frame = callerFrame();
            logger.logp(level, frame.getClassName(), frame.getMethodName(), msg, params0);
        }
    }

    public void logFormatted(Level level, String msg, Object... params) {
        if (echo) {
            printTagged(MessageFormat.format(msg, params));
        }

        if (logger.isLoggable(level)) {
            StackTraceElement frame = callerFrame();
            logger.logp(level, frame.getClassName(), frame.getMethodName(), msg, params);
        }
    }

    public ScopedLogger childNamed(String name, String tag) {
        String ownerPackage = logger.getName();
        return new ScopedLogger(ownerPackage + "." + name, tag, echo, stream);
    }

    /**
     * The name comes from the class's package rather than this logger's name, but echo and stream
     * are inherited.
     */
    public ScopedLogger childForClass(Class<?> cls, String tag) {
        return new ScopedLogger(cls, tag, echo, stream);
    }

    public final String packageNameOf(Class<?> cls) {
        Package pkg = cls.getPackage();
        if (pkg != null) {
            return pkg.getName();
        } else {
            String className = cls.getName();
            int lastDot = className.lastIndexOf('.');
            // For example, a.b.C gives a.b, and a name with no dot gives "".
            return lastDot > 0 ? className.substring(0, lastDot) : "";
        }
    }

    public final void echoIfEnabled(String text) {
        if (echo) {
            printTagged(text);
        }
    }

    public final void printTagged(String text) {
        String finalTag = tag;
        PrintStream out = stream;
        // With tag db the line reads "db: text"; without a tag the text is printed alone.
        if (finalTag != null) {
            out.println(tag + ": " + text);
        } else {
            out.println(text);
        }
    }

    public void log(Level level, String text) {
        echoIfEnabled(text);

        if (logger.isLoggable(level)) {
            StackTraceElement frame = callerFrame();
            logger.logp(level, frame.getClassName(), frame.getMethodName(), text);
        }
    }
}
