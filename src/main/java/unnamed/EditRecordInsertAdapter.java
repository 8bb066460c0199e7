/*
 * Binds an EditRecord to the three placeholders of its insert statement, with positions 1 to 3
 * following the column list. A row that breaks a unique constraint is replaced instead of failing
 * the insert.
 */
package unnamed;

public final class EditRecordInsertAdapter extends AbstractWriter<EditRecord> {
   @Override
   public void bind(SqliteStatement2 statement, EditRecord entity) {
      statement.getClass();
      entity.getClass();
      statement.bindText(1, entity.getPath());
      statement.bindLong(2, entity.getTextIndex());
      statement.bindLong(3, entity.getTime());
   }

   @Override
   public String getName() {
      return "INSERT OR REPLACE INTO `edit_record` (`path`,`text_index`,`time`) VALUES (?,?,?)";
   }
}
