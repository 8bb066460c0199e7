/*
 * Routes user log calls to a RecordFile that is a do-nothing NoOp until a user ID is set, after
 * which it is a file-backed log on that ID's session file.
 */
package unnamed;

import java.io.File;

public class UserLog {

   public static final NoOp NO_OP = new NoOp();
   public final CrashlyticsFileStore paths;
   public RecordFile logger;
   public UserLog(CrashlyticsFileStore paths) {
      this.paths = paths;
      this.logger = NO_OP;
   }

   public UserLog(CrashlyticsFileStore paths, String id) {
      this(paths);
      setUserId(id);
   }

   public final File getLogFile(String id) {
      return paths.getSessionFile(id, "userlog");
   }

   public final void setUserId(String id) {
      // The old logger is cleared and dropped first, so a null ID leaves NO_OP in place.
      logger.clear();
      this.logger = NO_OP;
      if(id == null) {
         return;
      }
      File file = getLogFile(id);
      // Each new user gets a FileBackedRecordFile on the session file named userlog, sized 65536.
      installFileLogger(file, 65536);
   }

   public void clear() {
      // Only flushes the current logger; clearing happens in setUserId.
      logger.flush();
   }

   public void installFileLogger(File file, int size) {
      logger = new FileBackedRecordFile(file, size);
   }

   public byte[] getLogBytes() {
      return logger.getLogAsBytes();
   }

   public void log(long time, String line) {
      logger.writeRecord(time, line);
   }

   public String getLogText() {
      return logger.getLogAsString();
   }

   public static final class NoOp implements RecordFile {
      @Override
      public void flush() {
      }

      @Override
      public void writeRecord(long timestamp, String line) {
      }

      @Override
      public void clear() {
      }

      /**
       * Reads return null, so getLogText and getLogBytes give null while no user ID is set.
       */
      @Override
      public String getLogAsString() {
         return null;
      }

      @Override
      public byte[] getLogAsBytes() {
         return null;
      }
   }
}
