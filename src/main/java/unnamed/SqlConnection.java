package unnamed;

import kotlin.NotImplementedError;

public interface SqlConnection extends AutoCloseable {
    SqliteStatement2 prepare(String sql);

    /**
     * @return {@code true} if this is in a transaction.
     */
    default boolean inTransaction2() {
        // Implementations that do not override this throw rather than return false.
        throw new NotImplementedError(this + " does not implement inTransaction().");
    }

    @Override void close();
}
