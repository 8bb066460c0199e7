/*
 * Holds fixed lists of file extensions for text, image, archive and one extra group, plus one
 * shared VisibilityFileFilter. Everything is built once in the static initializer. Each getter
 * returns the same mutable ArrayList instance every time, so a change made through one caller is
 * seen by all others.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MimeTypeLists {
    public static final List<String> TEXT_EXTENSIONS;
    public static final List<String> ARCHIVE_EXTENSIONS;
    public static final List<String> IMAGE_EXTENSIONS;
    public static final List<String> EXTRA_EXTENSIONS;
    public static final VisibilityFileFilter defaultLookup;

    static {
        // Extensions are stored in lower case and without a leading dot, such as "txt".
        List<String> textExtensions = new ArrayList<>();
        textExtensions.add("txt");
        textExtensions.add("");
        TEXT_EXTENSIONS = textExtensions;
        List<String> imageExtensions = new ArrayList<>();
        imageExtensions.add("jpg");
        imageExtensions.add("jpeg");
        imageExtensions.add("png");
        imageExtensions.add("bmp");
        imageExtensions.add("");
        IMAGE_EXTENSIONS = imageExtensions;
        List<String> extraExtensions = new ArrayList<>();
        extraExtensions.add("");
        extraExtensions.add("");
        extraExtensions.add("");
        extraExtensions.add("");
        EXTRA_EXTENSIONS = extraExtensions;
        List<String> archiveExtensions = new ArrayList<>();
        // The archive list holds a single entry.
        archiveExtensions.add("zip");
        ARCHIVE_EXTENSIONS = archiveExtensions;
        defaultLookup = new VisibilityFileFilter();
    }

    /**
     * Returns the shared list itself rather than a copy.
     */
    public static final List getArchiveExtensions() {
        return ARCHIVE_EXTENSIONS;
    }

    public static final VisibilityFileFilter getDefaultLookup() {
        return defaultLookup;
    }

    public static final List getImageExtensions() {
        return IMAGE_EXTENSIONS;
    }

    public static final List getTextExtensions() {
        return TEXT_EXTENSIONS;
    }

    public static final List getExtraExtensions() {
        return EXTRA_EXTENSIONS;
    }
}
