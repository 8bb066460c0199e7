/*
 * Binds a NamePair to the WorkTag insert: the key goes to parameter 1 (tag) and the value to
 * parameter 2 (work_spec_id). OR IGNORE skips any row that would violate a constraint instead of
 * failing.
 */
package unnamed;

public final class TagInsertAdapter extends AbstractWriter<NamePair> {
    @Override
    public String getName() {
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public void writeEntry(SqliteStatement2 statement, NamePair entity) {
        statement.getClass();
        entity.getClass();
        statement.bindText(1, entity.getKey());
        statement.bindText(2, entity.getValue());
    }
}
