/*
 * Logger sink that discards everything: every level check returns false and every logging method
 * has an empty body, so all arguments, including throwables and varargs, are ignored. Callers can
 * share NOP_LOGGER, and getName always reports "NOP". Apart from getName, the overridden methods
 * are final, so a subclass can change only the name.
 */
package unnamed;

public class NopLogger extends NamedItem2 implements LogSink {

    /**
     * Fixed serial version id, used by Java serialization when an instance is written or read.
     */
    private static final long serialVersionUID = -517220405410904473L;
    /**
     * One shared instance suffices because the class declares no instance fields and every method
     * ignores its input.
     */
    public static final NopLogger NOP_LOGGER = new NopLogger();

    @Override
    public final void trace(String msg) {
    }

    @Override
    public final void trace(String format, Object arg1, Object arg2) {
    }

    @Override
    public final boolean isTraceEnabled() {
        // Returning false lets callers skip building trace messages; the other is-enabled checks
        // below do the same for their levels.
        return false;
    }

    @Override
    public final void trace(String msg, Object... argArray) {
    }

    @Override
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override
    public final void debug(String format, Object arg1, Object arg2) {
    }

    @Override
    public final void debug(String msg) {
    }

    @Override
    public final void error(String format, Object arg1, Object arg2) {
    }

    @Override
    public final void info(String format, Object arg1, Object arg2) {
    }

    @Override
    public final void trace(String format, Object arg) {
    }

    @Override
    public final boolean isInfoEnabled() {
        return false;
    }

    @Override
    public final void debug(String format, Object arg) {
    }

    @Override
    public final void trace(String msg, Throwable t) {
    }

    @Override
    public String getName() {
        // A constant name, not one set at construction; left non-final so a subclass may supply
        // another.
        return "NOP";
    }

    @Override
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override
    public final void debug(String msg, Throwable t) {
    }

    @Override
    public final void debug(String format, Object... argArray) {
    }

    @Override
    public final void info(String msg) {
    }

    @Override
    public final void info(String msg, Throwable t) {
    }

    @Override
    public final void warn(String format, Object arg1, Object arg2) {
    }

    @Override
    public final void info(String format, Object arg) {
    }

    @Override
    public final void error(String format, Object arg) {
    }

    @Override
    public final void info(String format, Object... argArray) {
    }

    @Override
    public final void warn(String format, Object... argArray) {
    }

    @Override
    public final void warn(String format, Object arg) {
    }

    @Override
    public final void warn(String msg) {
    }

    @Override
    public final void error(String format, Object... argArray) {
    }

    @Override
    public final boolean isErrorEnabled() {
        return false;
    }

    @Override
    public final void error(String msg) {
    }

    @Override
    public final void warn(String msg, Throwable t) {
    }
}
