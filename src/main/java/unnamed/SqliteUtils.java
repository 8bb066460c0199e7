package unnamed;

public final class SqliteUtils {
    /** Retrieves the number of rows changed by the last executed `INSERT`, `UPDATE` or `DELETE`. */
    public static final int countChanges(SqlConnection db) {
        try (SqliteStatement2 stmt = db.prepare("SELECT changes()")) {
            stmt.step();
            // changes() yields a 64-bit value; the cast keeps only its low 32 bits.
            return (int) stmt.getLong(0);
        }
    }

}
