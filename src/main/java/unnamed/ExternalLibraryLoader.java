/*
 * Offers static entry points that load a named library by delegating to a new LibraryLoader, and
 * declares three nested interfaces for extraction callbacks, file storage and load options.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class ExternalLibraryLoader {

    public interface ExtractCallback {
        void onExtract(Context context, String[] names, String name, File file, LibraryLoader libraryLoader);
    }

    public interface FileStore2 {
        void deleteEntry(String name);

        String getFileName(String name);

        String getFilePath(String name);

        String[] getFiles();

        void setBasePath(String path);
    }

    public interface LoadOptions {
    }

    public static void load(Context context, String library) {
        // Both the variant and the options are passed as null.
        loadWithOptions(context, library, null, null);
    }

    public static void loadWithOptions(Context context, String library, String variant, LoadOptions loadOptions) {
        // Each call creates its own LibraryLoader, so no loader state carries over between calls.
        new LibraryLoader().load(context, library, variant, loadOptions);
    }
}
