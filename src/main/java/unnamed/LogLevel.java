/*
 * Log severity levels ordered from debug to error, with LevelNone last.
 */
package unnamed;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
