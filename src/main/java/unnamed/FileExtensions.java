/*
 * Holds the known file extensions, lowercase and without dots, grouped as text, image, font and
 * archive, plus a shared FileTypeRegistry, all as static state with getters. The getters return
 * the mutable lists themselves, so a change made through one caller is seen by all others.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileExtensions {

    public static final List<String> textExtensions = new ArrayList<String>(Arrays.asList("txt", "md"));

    public static final List<String> imageExtensions = new ArrayList<String>(
            Arrays.asList("jpg", "jpeg", "png", "bmp", "webp"));

    public static final List<String> fontExtensions = new ArrayList<String>(Arrays.asList("ttf", "ttc", "otf", "fon"));

    public static final List<String> archiveExtensions = new ArrayList<String>(Arrays.asList("zip"));

    public static final FileTypeRegistry sharedInstance = new FileTypeRegistry();

    public static final List getTextExtensions() {
        return textExtensions;
    }

    public static final FileTypeRegistry getSharedInstance() {
        return sharedInstance;
    }

    public static final List getArchiveExtensions() {
        return archiveExtensions;
    }

    public static final List getFontExtensions() {
        return fontExtensions;
    }

    public static final List getImageExtensions() {
        return imageExtensions;
    }
}
