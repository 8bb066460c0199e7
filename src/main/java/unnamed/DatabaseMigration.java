/*
 * Routes a migration request to the overload that fits the connection it is given. Both base
 * overloads end in NotImplementedError, so a subclass must override whichever overload its callers
 * reach.
 */
package unnamed;

import kotlin.NotImplementedError;

import org.jetbrains.annotations.NotNull;

public abstract class DatabaseMigration {
 public final int startVersion;

 public final int endVersion;

 /**
  * Both versions are stored as given, with no check that endVersion differs from or exceeds
  * startVersion.
  */
 public DatabaseMigration(final int startVersion, final int endVersion) {
  this.startVersion = startVersion;
  this.endVersion = endVersion;
 }

 public void migrate(@NotNull final ActionContext db) {
  // Only a ConnectionWrapper can be unwrapped here; any other ActionContext fails unless a
  // subclass overrides this overload.
  if (!(db instanceof ConnectionWrapper)) {
   throw new NotImplementedError(
       "Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
  }
  this.migrate(((ConnectionWrapper) db).getDelegate());
 }

 public void migrate(@NotNull final DatabaseConnection db) {
  throw new NotImplementedError(
      "Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
 }
}
