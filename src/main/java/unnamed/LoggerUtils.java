/*
 * Logs an error with its throwable only when the logger's level compares at or below Error.
 */
package unnamed;

public final class LoggerUtils {
   public static final void logError(Logger5 logger, String content, Throwable throwable) {
      if (logger.getLevel().compareTo(Logger5.Level.Error) <= 0) {
         logger.log(content, Logger5.Level.Error, null, throwable);
      }

   }
}
