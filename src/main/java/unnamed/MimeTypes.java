/*
 * Loads a classpath properties resource that maps each key to a comma-separated list. It then
 * answers two questions: which content types belong to a file name's extension, and which of
 * several candidates fits a requested type. split2 looks up the lowercased extension. join picks
 * one entry from such a list, using stripParameters and findMatch.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Converts file extensions to proper mime types.
 */
public class MimeTypes implements StringSplitter {
    public final Map<String, List<String>> mimeTypes = new ConcurrentHashMap<String, List<String>>();

    /**
     * Default constructor; load mappings from a resource stored in the classpath.
     */
    public MimeTypes() {
        Properties props = new Properties();
        // The resource is read from the classpath root, and a missing one is passed to
        // ThrowHelper.fail.
        InputStream is = getClass().getResourceAsStream("/mime-types.properties");

        if (is == null) {
            ThrowHelper.fail("Couldnt find properties file to load from classpath: mime-types.properties");
        }

        try {
            props.load(is);
        } catch (IOException e) {
            ExceptionUtils.rethrow(e);
        } finally {
            // The stream is closed whether or not loading succeeded, and a failure while closing
            // is ignored.
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }


        for (String key : props.stringPropertyNames()) {
            // Values are split on commas without trimming, so "a, b" yields " b" with a leading
            // space.
            String[] extensions = props.getProperty(key).split(",");
            List<String> extensionList = new ArrayList<String>();
            extensionList.addAll(Arrays.asList(extensions));
            // Keys are stored exactly as they appear in the file, while split2 lowercases the
            // extension it looks up.
            mimeTypes.put(key, extensionList);
        }
    }

    /**
     * Cuts everything from the first semicolon, so "text/html; charset=utf-8" becomes "text/html";
     * input without a semicolon is returned as is.
     */
    public final String stripParameters(String mimeType) {
        if (mimeType.contains(";")) {
            return mimeType.substring(0, mimeType.indexOf(";"));
        }

        return mimeType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> split2(String fileName) {
        String extension = FileUtils2.getExtension(fileName);
        // A file name with no extension yields null rather than an empty list.
        if (extension == null || extension.length() == 0) {
            return null;
        }

        extension = extension.toLowerCase();

        return mimeTypes.get(extension);
    }

    @Override
    public String join(String path, List<String> contentTypes) {
        if (contentTypes == null) {
            return null;
        }
        if (contentTypes.isEmpty()) {
            return null;
        }
        // A single candidate is returned with any parameters intact, whatever was requested.
        if (contentTypes.size() == 1) {
            return contentTypes.get(0);
        }

        // An empty or wildcard request takes the first candidate unchanged.
        if (path == null || path.length() == 0 || path.equals("*/*")) {
            return contentTypes.get(0);
        }

        // strip the parameters otherwise the equality check directly after will fail
        path = stripParameters(path);

        // first look for a matching content type
        String matchingContentType = findMatch(path, contentTypes);
        if (matchingContentType != null) {
            return matchingContentType;
        }

        if (contentTypes.isEmpty()) {
            return null;
        }

        // When nothing matches, the first candidate is returned without its parameters.
        return stripParameters(contentTypes.get(0));
    }

    public final String findMatch(String contentType, List<String> contentTypes) {
        for(String ct : contentTypes) {
            String cleaned = stripParameters(ct);
            // Because contains already covers equality, a partial request such as "html" also
            // matches "text/html".
            if (cleaned.contains(contentType) || cleaned.equals(contentType)) {
                return cleaned;
            }
        }
        return null;
    }
}
