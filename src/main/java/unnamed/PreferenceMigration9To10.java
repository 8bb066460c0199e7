/*
 * Room migration from schema 9 to 10 that creates the Preference table, then passes the same
 * connection and the stored Context to PreferenceTables and WorkPreferences to create theirs.
 */
package unnamed;

import android.content.Context;

import androidx.room.migration.Migration;

public final class PreferenceMigration9To10 extends Migration {
    public final Context context;

    public PreferenceMigration9To10(Context context) {
        super(9, 10);
        this.context = context;
    }

    @Override
    public void migrate2(DatabaseConnection database) {
        // IF NOT EXISTS keeps this step from failing when the table is already there.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        PreferenceTables.createTable(this.context, database);
        WorkPreferences.createTable(this.context, database);
    }
}
