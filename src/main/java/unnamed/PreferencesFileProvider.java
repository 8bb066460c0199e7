/*
 * Wraps a file supplier so the file is checked for the preferences_pb extension and returned as an
 * absolute file.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.functions.Function0;

public final class PreferencesFileProvider extends kotlin.jvm.internal.Lambda<File> implements Function0<File> {
    public final Function0<File> fileProvider;

    public PreferencesFileProvider(Function0<? extends File> produceFile) {
        super(0);
        this.fileProvider = (Function0<File>) produceFile;
    }

    @Override
    public final File invoke() {
        File preferencesFile = fileProvider.invoke();
        File absoluteFile;
        if (Objects2.equal(kotlin.io.FilesKt.getExtension(preferencesFile), "preferences_pb")) {
            absoluteFile = preferencesFile.getAbsoluteFile();
            absoluteFile.getClass();
        } else {
            // A wrong extension goes to ErrorsKt.fail, and null is returned if that call comes
            // back.
            ErrorsKt.fail("File extension for file: ", preferencesFile, " does not match required extension for Preferences file: preferences_pb");
            return null;
        }
        return absoluteFile;
    }
}
