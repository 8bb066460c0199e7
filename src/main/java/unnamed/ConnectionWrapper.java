/*
 * Adapts a DatabaseConnection to ActionContext. Statements are prepared only while the connection
 * is open; otherwise an error with code 21 is raised. Closing rethrows any failure unchanged, and
 * usability reports whether write-ahead logging is on.
 */
package unnamed;

public final class ConnectionWrapper implements ActionContext {
  public final DatabaseConnection connection;

  public ConnectionWrapper(DatabaseConnection connection) {
    this.connection = connection;
  }

  public final DatabaseConnection getDelegate() {
    return this.connection;
  }

  @Override
  public SqlStatement prepareStatement(String sql) {
    if (this.connection.isOpen()) {
      return PreparedSqlStatement.Companion.create(this.connection, sql);
    }
    SqliteErrors.raise(21, "connection is closed");
    NothingGuard.unreachable();
    return null;
  }

  @Override
  public void close() {
    try {
      this.connection.close();
    } catch (Throwable thrown) {
      // The generic cast lets a checked throwable from the connection escape although close
      // declares none.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean isUsable() {
    return this.connection.isWriteAheadLoggingEnabled();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
