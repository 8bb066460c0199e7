/*
 * A static facade that forwards column-name lookups on a SqliteStatement2 to CursorIndexes, except
 * lookupColumnIndex, which goes to CursorIndexesLegacy. Each method returns the delegate's index
 * unchanged.
 */
package unnamed;

public final class CursorAccessKt {
   public static final int indexOfColumn(SqliteStatement2 statement, String name) {
      return CursorIndexes.indexOfColumn(statement, name);
   }

   public static final int lookupColumnIndex(SqliteStatement2 statement, String name) {
      return CursorIndexesLegacy.lookupColumnIndex(statement, name);
   }

   public static final int getColumnIndex(SqliteStatement2 statement, String name) {
      return CursorIndexes.getColumnIndex(statement, name);
   }

   public static final int resolveColumnIndex(SqliteStatement2 statement, String name) {
      return CursorIndexes.resolveColumnIndex(statement, name);
   }
}
