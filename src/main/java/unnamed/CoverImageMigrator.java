/*
 * Migrates cover images for the folders under the app's files directory. For each subfolder
 * holding a "cover.img" file, it extracts that archive into an image file named from the
 * cover-name string resource. A folder that already has a cover under any of the known names is
 * left alone, so running the worker again does not redo finished folders.
 */
package unnamed;

import core.writer.util.file.FileType;
import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoverImageMigrator extends BaseWorker {
    public static final Companion COMPANION = new Companion(null);

    public final void migrateCover(File folder, File zipFile) {
        File coverImage = findCoverImage(folder);
        // An existing cover file means the folder is already migrated, so no extraction happens.
        if (coverImage != null && coverImage.isFile()) {
            return;
        }
        // The target name is the cover-name string followed by the IMG file extension.
        String baseName = AppContext2.getInstance().getString(ResourceIds10.coverImageName) + FileType.IMG.getExtension();
        FileFactory.instance.newZipFiles(zipFile).extract(new File(folder, baseName));
    }

    @Override
    public Object doWork(Unit unit, Continuation<? super Unit> continuation) {
        File[] files = AppContext.getInstance().getFilesDir().listFiles();
        // listFiles returns null when the directory cannot be read; the worker then ends normally
        // with nothing done.
        if (files == null) {
            return Unit.INSTANCE;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                File zipFile = new File(file, "cover.img");
                if (zipFile.isFile()) {
                    migrateCover(file, zipFile);
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Looks for an already extracted cover under any of the known cover names.
    public final File findCoverImage(File folder) {
        String[] stringArray = AppContext2.getStringArray(ResourceIds10.coverImageName, true);
        int length = stringArray.length;
        // Names are tried in array order, and the first one that exists as a regular file is
        // returned.
        for (int i = 0; i < length; i++) {
            File file = new File(folder, stringArray[i] + FileType.IMG.getExtension());
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
