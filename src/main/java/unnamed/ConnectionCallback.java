package unnamed;

/**
 * Migration entry that only hands the opened connection to onOpened, for capturing it.
 */
public final class ConnectionCallback extends DatabaseSpec.Migration {
    public final UnaryFunction<DatabaseConnection, UnitValue> onOpened;

    public ConnectionCallback(UnaryFunction<? super DatabaseConnection, UnitValue> onOpened) {
        super();
        this.onOpened = (UnaryFunction<DatabaseConnection, UnitValue>) onOpened;
    }

    @Override
    public void notifyOpened(DatabaseConnection db) {
        db.getClass();
        onOpened.invoke(db);
    }
}
