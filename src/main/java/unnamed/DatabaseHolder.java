package unnamed;

/**
 * Holds one database driver reference, fixed at construction.
 */
public class DatabaseHolder {

    public final DatabaseDriver database;

    public DatabaseHolder(DatabaseDriver database) {
        this.database = database;
    }
}
