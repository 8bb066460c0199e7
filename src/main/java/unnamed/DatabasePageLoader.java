/*
 * Gives a file-list loader the app's "databases" directory and a path test, along with a dialog
 * title resource. getRequestBuilder hands FileRequest.Params the directory lookup and the
 * isAppFile test as method references.
 */
package unnamed;


import core.kit.CoreApp;
import java.io.File;
import kotlin.text.StringsKt;

public final class DatabasePageLoader extends AbstractPageLoader {
   public final int nameResId;

   public DatabasePageLoader() {
      this.nameResId = ResourceIds10.dialogTitle;
   }

   /**
    * The match is case-sensitive and needs a slash right before "app.". For example
    * "/data/x/databases/app.db" matches, but "/data/x/databases/myapp.db" does not.
    */
   public static boolean isAppFile(File file) {
      file.getClass();
      String absolutePath = file.getAbsolutePath();
      absolutePath.getClass();
      return StringsKt.contains(absolutePath, "/app.", false);
   }

   /**
    * Resolved from the app singleton on each call. Building the File does not create the
    * directory.
    */
   public static File getDatabaseDir() {
      return new File(CoreApp.Companion.getInstance().getApplicationInfo().dataDir, "databases");
   }

   @Override
   public FileRequest.Params getRequestBuilder() {
      return new FileRequest.Params(DatabasePageLoader::getDatabaseDir, null, null, (Mapper<File, Boolean>) DatabasePageLoader::isAppFile, 6, null);
   }

   @Override
   public int getTitleRes() {
      return this.nameResId;
   }
}
