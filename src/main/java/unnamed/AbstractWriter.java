/*
 * Writes one item, or many, through a statement prepared from the SQL text that getName returns,
 * with subclasses binding each item's values in writeEntry. Each call prepares its own statement
 * and closes it when done. A thrown error is passed to closeFinally before it is rethrown.
 */
package unnamed;

import kotlin.jdk7.AutoCloseableKt;

/**
 * Writes items through a statement prepared from {@link #getName()}.
 */
public abstract class AbstractWriter<T> {
    public AbstractWriter() {
    }

    public abstract String getName();

    public abstract void writeEntry(SqliteStatement2 writer, T item);

    public final void writeItem(SqlConnection database, T item) {
        if (item == null) {
            return;
        }

        SqliteStatement2 sql = database.prepare(this.getName());

        try {
            this.writeEntry(sql, item);
            sql.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(sql, e);
            }
        }

        AutoCloseableKt.closeFinally(sql, null);
    }

    /**
     * Reuses one prepared statement for every item, resetting it after each step so the next
     * item's values can be bound. Null items are skipped, and a null iterable prepares nothing.
     */
    public final void writeAll(SqlConnection database, Iterable<? extends T> items) {
        if (items == null) {
            return;
        }

        SqliteStatement2 sql = database.prepare(this.getName());

        try {
            for (T item : items) {
                if (item != null) {
                    this.writeEntry(sql, item);
                    sql.step();
                    sql.reset();
                }
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(sql, e);
            }
        }

        AutoCloseableKt.closeFinally(sql, null);
    }
}
