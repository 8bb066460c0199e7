/*
 * A FileFilter that counts files while accepting them. Text files, image files and book
 * directories each increment their own counter, and anything else is rejected. Counts accumulate
 * over every accept call on the instance and are never reset.
 */
package unnamed;

import core.writer.util.file.FileType;
import java.io.File;
import java.io.FileFilter;

public final class FileCounter implements FileFilter {

    public int imageCount;

    public int textCount;

    public int otherCount;

    public final int getImageCount() {
        return this.imageCount;
    }

    public final int getOtherCount() {
        return this.otherCount;
    }

    public final int getTextCount() {
        return this.textCount;
    }

    @Override
    public boolean accept(File file) {
        // Checks run in the order text, image, book directory, so a file matching more than one is
        // counted only under the first match.
        if (FileType.TXT.accept(file)) {
            ++this.textCount;
            return true;
        }
        if (FileType.IMG.accept(file)) {
            ++this.imageCount;
            return true;
        }
        if (BookLoader.isBookDirectory(file)) {
            ++this.otherCount;
            return true;
        }
        return false;
    }
}
