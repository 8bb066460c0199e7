/*
 * A SqliteStatement2 whose column lookup always throws instead of returning an index.
 */
package unnamed;

public final class ColumnIndexStub implements SqliteStatement2 {
   public final int getColumnIndex(String name) {
      throw null;
   }
}
