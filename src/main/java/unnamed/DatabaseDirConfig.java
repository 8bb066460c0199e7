/*
 * Configures a file page that lists the databases directory under the application's data dir.
 * Files whose absolute path contains "/app." are skipped.
 */
package unnamed;


import core.kit.CoreApp;
import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DatabaseDirConfig extends PageLoader {

    public final int titleRes = ResourceIds10.title_databases;


    public static File databasesDir() {
        return new File(CoreApp.Companion.getInstance().getApplicationInfo().dataDir, "databases");
    }

    /**
     * Case-sensitive substring test anywhere in the path. For example, .../databases/app.db is
     * rejected and .../databases/notes.db is kept.
     */
    public static boolean acceptNonAppFile(File f) {
        String s = f.getAbsolutePath();
        return !StringsKt.contains(s, "/app.", false);
    }

    @Override
    public FileSearch.Params getRequestBuilder() {
        // The directory is passed as a function reference, so its path is resolved when the search
        // runs rather than here.
        return new FileSearch.Params(DatabaseDirConfig::databasesDir, null, null, (Function1<File, Boolean>) DatabaseDirConfig::acceptNonAppFile, 6, null);
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }
}
