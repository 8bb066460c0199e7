/*
 * Runs one SQL statement for a single step and then closes it, and turns a numeric error code plus
 * an optional message into a thrown SQLException.
 */
package unnamed;

import android.database.SQLException;
import kotlin.jdk7.AutoCloseableKt;

public final class DatabaseUtilsKt {
   public static final void runStatement(SqlConnection connection, String sql) {
      SqliteStatement2 statement = connection.prepare(sql);
      Throwable failure = null;

      try {
         statement.step();
      } catch (Throwable error) {
         // Keeping the failure lets closeFinally add any close error as suppressed, so it does not
         // hide the first error.
         failure = error;
         throw error;
      } finally {
         AutoCloseableKt.closeFinally(statement, failure);
      }

   }

   /**
    * This method never returns normally. For example, code 5 with a null message throws "Error
    * code: 5".
    */
   public static final Void throwSqlError(int code, String message) {
      StringBuilder builder = new StringBuilder("Error code: " + code);
      if (message != null) {
         builder.append(", message: " + message);
      }

      String text = builder.toString();
      throw new SQLException(text);
   }
}
