package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Text and byte conversion helpers.
 */
public class TextBytes {

    /**
     * The platform line separator.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");


    /**
     * @param value the text to encode
     * @return null if value is null, else value.getBytes(UTF8);
     */
    public static byte[] toUtf8Bytes(String value) {
        // Null passes through as null rather than throwing.
        if (value == null) {
            return null;
        }
        // Always UTF-8, whatever the platform default; "é" encodes to two bytes.
        return value.getBytes(StandardCharsets.UTF_8);
    }

}
