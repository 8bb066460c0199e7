/*
 * Maps file extensions to MIME types loaded from the classpath resource /mime-types.properties, in
 * which each key is an extension and each value is a comma-separated list of types. tokenize looks
 * up the candidate types for a file name, and join narrows those candidates to one, guided by a
 * requested type.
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

public class MimeTypeRegistry implements Tokenizer3 {
    public final Map<String, List<String>> mimeTypes = new ConcurrentHashMap<>();

    public MimeTypeRegistry() {
        Properties properties = new Properties();
        String path = "/mime-types.properties";
        InputStream is = getClass().getResourceAsStream(path);
        if (is == null) {
            // the helper throws; the throw below is never reached
            Log3.warn("Couldnt find properties file to load from classpath: mime-types.properties");
            throw null;
        }
        try (InputStream in = is) {
            properties.load(in);
        } catch (IOException e) {
            Exceptions.rethrow(e);
            throw null;
        }
        for (String property : properties.stringPropertyNames()) {
            // Values are split on commas without trimming, so any spaces around commas stay in the
            // stored types.
            String[] parts = properties.getProperty(property).split(",");
            List<String> mimes = new ArrayList<>();
            mimes.addAll(Arrays.asList(parts));
            this.mimeTypes.put(property, mimes);
        }
    }

    /**
     * Returns the text before the first semicolon, e.g. "text/html; charset=utf-8" becomes
     * "text/html"; text with no semicolon is returned as is.
     */
    public final String stripParameters(String join) {
        if (join.contains(";")) {
            return join.substring(0, join.indexOf(";"));
        }
        return join;
    }

    @Override
    public List<String> tokenize(String name) {
        String extension = FileUtils.getExtension(name);
        if (extension == null || extension.length() == 0) {
            return null;
        }
        // The extension is lowercased before lookup, so only lowercase keys in the properties file
        // can ever be found.
        String extension2 = extension.toLowerCase();
        return this.mimeTypes.get(extension2);
    }

    @Override
    public String join(String compound, List<String> candidates) {
        if (candidates == null) {
            return null;
        }
        if (candidates.isEmpty()) {
            return null;
        }
        if (candidates.size() == 1) {
            return candidates.get(0);
        }
        if (compound == null || compound.length() == 0 || compound.equals("*/*")) {
            return candidates.get(0);
        }
        String stripped = stripParameters(compound);
        String findMatch = findMatch(stripped, candidates);
        if (findMatch != null) {
            return findMatch;
        }
        if (candidates.isEmpty()) {
            return null;
        }
        return stripParameters(candidates.get(0));
    }

    /**
     * Matching is substring containment on the stripped candidate. For example, a request for
     * "text/html" with candidates ["text/plain", "text/html;level=1"] yields "text/html".
     */
    public final String findMatch(String strip, List<String> strings) {
        for (String string : strings) {
            String stripped = stripParameters(string);
            if (stripped.contains(strip) || stripped.equals(strip)) {
                return stripped;
            }
        }
        return null;
    }
}
