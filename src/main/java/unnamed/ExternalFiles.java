/*
 * Lets the user pick a folder on external storage to become the app's root path. The picker's
 * filter calls trySelectFile for each choice. trySelectFile runs acceptFile and passes the file to
 * the consumer only when it is accepted. acceptFile validates the path and then applies it at once
 * by setting the root path and reloading the app context.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.os.Environment;

import java.io.File;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ExternalFiles {

    public static final String pickFile(Screen screen, Function1<? super File, Unit> consumer) {
        // Returns whatever the picker's show call returns.
        return new FolderPickerDialog().withFilter(file -> trySelectFile(consumer, file)).show(screen.getHostActivity());
    }

    public static boolean trySelectFile(Function1<? super File, Unit> consumer, File file) {
        boolean accepted = acceptFile(file);

        if (accepted) {
            consumer.invoke(file);
        }

        return accepted;
    }

    /* Accepts only folders inside the external storage that are not under its "Android" folder. */
    public static final boolean acceptFile(File file) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        String canonicalPath = FileUtils2.canonicalPath(externalStorageDirectory);
        String separator = File.separator;
        // A trailing separator is ensured so that a sibling such as /storage/emulated/01 does not
        // pass the prefix test for /storage/emulated/0.
        if (!StringDecoder.endsWith(canonicalPath, separator, false, 2, null)) {
            canonicalPath = canonicalPath + separator;
        }
        String filePath = FileUtils2.canonicalPath(file);
        if (!StringDecoder.startsWith(filePath, canonicalPath, false, 2, null)) {
            ErrorReporter2.showToast(AppContext2.get(), StringIds.O2, null, 0, 6, null);
            return false;
        }
        // Checked against the path relative to the storage root, so only a top-level Android
        // folder and paths under it are refused.
        if (StringDecoder.startsWith(StringsKt.removePrefix(filePath, canonicalPath), "Android", false, 2, null)) {
            ErrorReporter2.showToast(AppContext2.get(), StringIds.O2, null, 0, 6, null);
            return false;
        }
        String safePath = FileUtils2.safeCanonicalPath(file);
        // A path that cannot be resolved is refused silently, with no toast.
        if (safePath == null) {
            return false;
        }
        // Side effect of the check: acceptance itself switches the root path and reloads the
        // context before the consumer runs.
        Factory.getInstance().setRootPath(safePath);
        AppContext.getInstance().reload();
        ErrorReporter2.showToast(AppContext2.get(), StringIds.l4, null, 0, 6, null);
        return true;
    }
}
