/*
 * Abstract sink that subclasses implement to receive each log line as a string.
 */
package unnamed;

public abstract class LogWriter {
    public abstract void write(String log);
}
