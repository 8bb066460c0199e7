/*
 * Builds a one-line label from a file, an optional second file and an optional message. For
 * example, files a and b with message x give "a -> b: x", and a null drops its part.
 */
package unnamed;

import java.io.File;

public final class FileLabelsKt {
    public static final String describeFile(File paramFile1, File paramFile2, String paramString) {
        return buildFileDescription(paramFile1, paramFile2, paramString);
    }

    public static final String buildFileDescription(File paramFile1, File paramFile2, String paramString) {
        StringBuilder text = new StringBuilder(paramFile1.toString());
        if (paramFile2 != null) {
            text.append(" -> " + paramFile2);
        }
        if (paramString != null) {
            text.append(": ".concat(paramString));
        }
        return text.toString();
    }
}
