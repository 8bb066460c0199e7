/*
 * Background job that, for each folder from the book loader, copies an existing cover file and an
 * existing image file to the two fixed names read from config. Each folder can then gain files
 * under those names. The two copies run in separate try blocks, so an exception in one goes to the
 * crash handler without stopping the other copy or the remaining folders. Both lookups try each
 * locale variant of a name list in turn and take the first existing file.
 */
package unnamed;

import core.writer.util.file.FileType;
import java.io.File;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CoverArtCopier extends CoroutineWorkBase {

    @Override
    public Object doWork(Unit unit, Continuation<? super Unit> continuation) {
        String coverName = MmkvConfigStore.getConstValue().getCoverName();
        String imagesName = MmkvConfigStore.getConstValue().getImagesName();
        for (FileRef folder : (List<FileRef>) BookLoader.getFoldersDefault(BookLoader.INSTANCE, null, 1, null)) {
            // Each copy has its own catch, so a failed cover copy still lets the image copy for
            // the same folder run.
            try {
                copyCoverFile(folder, coverName);
            } catch (Exception e) {
                CrashHandler.reportCrash$default(CrashHandler.INSTANCE, e, null, 2, null);
            }
            try {
                copyImageFile(folder, imagesName);
            } catch (Exception e) {
                CrashHandler.reportCrash$default(CrashHandler.INSTANCE, e, null, 2, null);
            }
        }
        return Unit.INSTANCE;
    }

    public final void copyCoverFile(FileRef file, String cover) {
        File coverFile = findCoverFile(file);
        // A found file that already carries the target name is skipped, since it would be copied
        // onto itself.
        if (coverFile != null && coverFile.isFile() && !Objects2.equal(coverFile.getName(), cover)) {
            File dst = new File(file.getRoot(), cover);
            // An existing destination file is never overwritten.
            if (!dst.isFile()) {
                FileWriterFactory.instance.forSource(coverFile).copyTo(dst);
            }
        }
    }

    public final void copyImageFile(FileRef file, String imagesName) {
        File coverFile = findImageFile(file);
        if (coverFile != null && coverFile.isFile() && !Objects2.equal(coverFile.getName(), imagesName)) {
            File dst = new File(file.getRoot(), imagesName);
            if (!dst.isFile()) {
                FileWriterFactory.instance.forSource(coverFile).copyTo(dst);
            }
        }
    }

    public final File findCoverFile(FileRef folder) {
        // Names form the outer loop and formats the inner one, so an earlier name in any format
        // wins over a later name.
        for (String baseName : LocaleResourceCache.getAllLocaleStrings(StringIds.coverNames, true)) {
            for (ImageFormat type : ImageFormat.all()) {
                File root = folder.getRoot();
                String extension = type.getExtension();
                // The extension is lower-cased and given a leading dot if it lacks one, e.g. "PNG"
                // becomes ".png". A base "cover" then becomes "cover.png", while a base already
                // ending in ".png" is used unchanged.
                String suffix = extension.toLowerCase(Locale.ROOT);
                suffix.getClass();
                if (!JvmStringsKt.startsWith(suffix, ".", false, 2, null)) {
                    suffix = "." + suffix;
                }
                String name = JvmStringsKt.endsWith(baseName, suffix, false, 2, null) ? baseName : baseName + suffix;
                File candidate = new File(root, name);
                if (candidate.isFile()) {
                    return candidate;
                }
            }
        }
        return null;
    }

    public final File findImageFile(FileRef folder) {
        for (String baseName : LocaleResourceCache.getAllLocaleStrings(StringIds.imageNames, true)) {
            // Unlike the cover search, only the single extension from FileType.IMG is tried here.
            File candidate = new File(folder.getRoot(), baseName + FileType.IMG.getExtension());
            if (candidate.isFile()) {
                return candidate;
            }
        }
        return null;
    }
}
