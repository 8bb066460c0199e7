/*
 * Creates a new FrameworkSQLiteOpenHelper for each configuration, passing on its context, name,
 * callback, no-backup flag and extra value unchanged.
 */
package unnamed;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class SqliteOpenHelperFactory implements Converter2.Factory {

    @Override
    public Converter2 create(Converter2.Input configuration) {
        configuration.getClass();
        return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.extra);
    }
}
