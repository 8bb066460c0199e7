package unnamed;

import java.io.File;

public final class FileUrlResolver {

    public static final FileUrlResolver INSTANCE = new FileUrlResolver();

    public static final String CURRENT_PREFIX = "." + File.separator;
    public static final String PARENT_PREFIX = ".." + File.separator;

    public String resolve(String href, String baseDir) {
        // Null and empty hrefs yield null.
        if (href == null || href.length() == 0) return null;

        if (href.startsWith(File.separator)) {
            return "file://" + href;
        } else if (href.startsWith(CURRENT_PREFIX)) {
            if (baseDir != null) {
                String dir = baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;
                return "file://" + dir + href;
            }
        } else if (href.startsWith(PARENT_PREFIX)) {
            if (baseDir != null) {
                String dir = baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;
                return "file://" + dir + href;
            }
        } else if (!href.regionMatches(true, 0, "http", 0, 4)) {
            if (baseDir != null && baseDir.length() != 0) {
                File file = new File(baseDir, href);
                // Only an existing regular file qualifies; directories and missing paths fall
                // through to the unchanged href.
                if (file.isFile()) {
                    return "file://" + FileUtils.getCanonicalPathOf(file);
                }
            }
        }
        // A "./" or "../" link with a null baseDir also comes back unchanged.
        return href;
    }

}
