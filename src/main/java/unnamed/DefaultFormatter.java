package unnamed;

import java.io.File;

/**
 * Shows a file as the user knows it: its path inside the working folder (the folder itself is
 * "/"), or its whole path when it lies outside.
 */
public final class DefaultFormatter {
    public static final DefaultFormatter INSTANCE = new DefaultFormatter();

    public final String format(File file) {
        String root = AppDirectories.INSTANCE.resolveRootDir().getAbsolutePath();
        String path = file.getAbsolutePath();
        if (path.equals(root)) {
            return File.separator;
        }
        return path.startsWith(root + File.separator) ? path.substring(root.length()) : path;
    }
}
