/*
 * Singleton factory that returns a new FileRecencyComparator set to the requested ordering,
 * reports a fixed flag value, and uses the PaddedFormatter default to build its description.
 */
package unnamed;

import java.io.File;

public final class FileLoggerFactory implements FileComparatorFactory, PaddedFormatter {
    public static final FileLoggerFactory INSTANCE = new FileLoggerFactory();
    public static final int LOG_LEVEL = StringIds.A;

    @Override
    public FileRecencyComparator createFileLogger(boolean reversed, File file) {
        // The file argument is ignored, so the reversed flag is the only thing that varies between
        // calls.
        FileRecencyComparator recencyComparator = new FileRecencyComparator();
        recencyComparator.setReversed(reversed);
        return recencyComparator;
    }

    @Override
    public int getFlags() {
        return LOG_LEVEL;
    }

    @Override
    public CharSequence describe(int width, boolean center) {
        return PaddedFormatter.super.formatPadded(width, center);
    }
}
