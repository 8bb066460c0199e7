/*
 * Supplies the insert SQL for WorkName and binds a pair's first value to name and its second value
 * to work_spec_id.
 */
package unnamed;

public final class WorkNameInsertAdapter extends AbstractWriter<StringPair4> {
    @Override
    public String getName() {
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public void writeEntry(SqliteStatement2 statement, StringPair4 entity) {
        statement.bindText(1, entity.getFirst());
        statement.bindText(2, entity.getSecond());
    }
}
