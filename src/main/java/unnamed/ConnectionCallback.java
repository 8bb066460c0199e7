/*
 * Migration entry that passes each opened connection to a supplied function; SqliteManager appends
 * one to its configuration so it can record the opened database.
 */
package unnamed;

import kotlin.Unit;

public final class ConnectionCallback extends DatabaseSpec.Migration {
    public final UnaryFunction<DatabaseConnection, Unit> onOpened;

    public ConnectionCallback(UnaryFunction<? super DatabaseConnection, Unit> onOpened) {
        super();
        this.onOpened = (UnaryFunction<DatabaseConnection, Unit>) onOpened;
    }

    @Override
    public void notifyOpened(DatabaseConnection db) {
        db.getClass();
        onOpened.invoke(db);
    }
}
