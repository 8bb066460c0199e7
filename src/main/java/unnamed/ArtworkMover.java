/*
 * Runs as a background worker that renames each loaded book's cover and image files to the names
 * held in the config store. For each book it finds an existing file by trying candidate names from
 * a resource list. It then moves that file within the book's directory, unless the file already
 * has the wanted name or a file of that name already exists.
 */
package unnamed;

import core.writer.util.file.FileType;
import java.io.File;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ArtworkMover extends BaseWorker  {

    /**
     * Tries every candidate name against every cover format, with names in the outer loop, and
     * returns the first file that exists. The extension is lowercased, given a leading dot, and
     * appended only when missing: the name cover with format JPG gives cover.jpg, while cover.jpg
     * stays as it is.
     */
    public final File findCoverFile(final Book book) {
        for (String possibleFilename : AppContext2.getStringList(ResourceIds10.coverFileNames, true)) {
            for (CoverImageFormat imageFormat : CoverImageFormat.getEntries()) {
                File dir = book.getDir();

                String extension = imageFormat.getExtension().toLowerCase(Locale.ROOT);
                if (!StringDecoder.startsWith(extension, ".", false, 2, null)) {
                    extension = "." + extension;
                }

                String file = possibleFilename;
                if (!StringDecoder.endsWith(file, extension, false, 2, null)) {
                    file += extension;
                }

                File imageFile = new File(dir, file);
                if (imageFile.isFile()) {
                    return imageFile;
                }
            }
        }
        return null;
    }

    /**
     * Image lookup appends only the fixed image suffix; unlike the cover lookup, it has no format
     * loop.
     */
    public final File findImageFile(final Book book) {
        for (String possibleFilename : AppContext2.getStringList(ResourceIds10.imageFileNames, true)) {
            File imageFile = new File(book.getDir(), possibleFilename + FileType.IMG.getSuffix());
            if (imageFile.isFile()) {
                return imageFile;
            }
        }
        return null;
    }

    public final void moveImage(final Book book, final String newFileName) {
        final File imageFile = findImageFile(book);
        if (imageFile == null || !imageFile.isFile()) {
            return;
        }

        if(!KotlinStubsKt.objectsEqual(imageFile.getName(), newFileName)) {
            final File target = new File(book.getDir(), newFileName);
            // An existing target is never overwritten; in that case the file is left where it is.
            if (target.isFile()) {
                return;
            }

            FileFactory.instance.newZipFiles(imageFile).moveTo(target);
        }
    }


    public final void moveCover(final Book book, final String newFileName) {
        final File coverFile = findCoverFile(book);
        if (coverFile == null || !coverFile.isFile()) {
            return;
        }
        if(!KotlinStubsKt.objectsEqual(coverFile.getName(), newFileName)) {
            final File target = new File(book.getDir(), newFileName);
            if (target.isFile()) {
                return;
            }

            FileFactory.instance.newZipFiles(coverFile).moveTo(target);
        }
    }

    @Override
    public Object doWork(final Unit input, final Continuation<? super Unit> continuation) {
        String newCoverFileName = MmkvConfigStore.getConstValue().getCoverFileName();
        String newImageFileName = MmkvConfigStore.getConstValue().getImageFileName();

        // The cover move and the image move are guarded separately. A failure goes to the crash
        // reporter, and the remaining moves and books still run.
        for (Book book : (List<Book>) BookLoader.loadBooks(BookLoader.INSTANCE, null, 1, null)) {
            try {
                moveCover(book, newCoverFileName);
            } catch (Exception e) {
                CrashReporter.report(CrashReporter.INSTANCE, e, null, 2, null);
            }
            try {
                moveImage(book, newImageFileName);
            } catch (Exception e) {
                CrashReporter.report(CrashReporter.INSTANCE, e, null, 2, null);
            }
        }

        return Unit.INSTANCE;
    }

}
