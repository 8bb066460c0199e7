/*
 * Writes one record into a table: execute compiles a statement for getTableName, lets the subclass
 * bind the record in writeRecord, steps it once and returns ChangeCount.count for the context. A
 * null record returns 0 without compiling anything. The statement is closed on both paths, with
 * the error passed along on failure before it is rethrown.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class RecordWriter<T> {

	/** Writes a record to the given statement, which is ready for binding. */
	public abstract void writeRecord(final SqlStatement stmt, final T record);

	public abstract String getTableName();

	public final int execute(@NotNull final ActionContext ac, final T record) {
		if (record == null) {
			return 0;
		}
		final SqlStatement stmt = ac.compileStatement(this.getTableName());
		try {
			final T r = record;
			this.writeRecord(stmt, r);
			stmt.step();
		} catch (final Throwable e) {
			try {
				throw e;
			} finally {
				ShortcutsDetail.closeQuietly(stmt, e);
			}
		}
		ShortcutsDetail.closeQuietly(stmt, null);
		return ChangeCount.count(ac);
	}
}
