/*
 * Splits a data URI at its first comma into a header and a payload and returns a DecodeInput of
 * media type, base64 flag and payload text; create returns a new DataUriParserImpl.
 */
package unnamed;

/**
 * {@link DataUriParser} is responsible for parsing textual data represented
 * by an encoded data URI.
 */
public abstract class DataUriParser {
    public static class DataUriParserImpl extends DataUriParser {
        @Override
        public DecodeInput parse(String uri) {
            final int idx0 = uri.indexOf(0x2C);
            // Without a comma the whole URI is rejected with null.
            if (idx0 < 0) {
                return null;
            }

            // Data stored within data URI can optionally include Content-Type (mediatype) info.
            String mediatype               = null;
            boolean applyBase64Decoding    = false;
            // A comma at index 0 means an empty header, so no media type and no base64 decoding.
            if (idx0 > 0) {
                final String[] parts       = uri.substring(0, idx0).split(";");
                final int      count       = parts.length;
                // split drops trailing empty strings, so a header such as ";" yields zero parts
                // and sets nothing.
                if (count > 0) {
                    // A single part is either the base64 flag or a media type, and it is kept as a
                    // media type only if it contains a slash; for example
                    // "text/plain;charset=x;base64" instead takes the other branch, giving
                    // text/plain and base64 true.
                    if (count == 1) {
                        mediatype = parts[0];
                        if ("base64".equals(mediatype)) {
                            mediatype = null;
                            applyBase64Decoding = true;
                        }
                        else if (mediatype.indexOf(0x2F) <= -1) {
                            mediatype = null;
                        }
                    } else {
                        if (parts[0].indexOf(0x2F) > -1) {
                            mediatype = parts[0];
                        }
                        applyBase64Decoding = "base64".equals(parts[count - 1]);
                    }
                }
            }
            String data = null;
            if (idx0 < uri.length()) {
                // Newlines are removed from the payload, and an empty payload leaves data null.
                final String raw = uri
                        .substring(idx0 + 1, uri.length())
                        .replaceAll("\n", "");
                if (raw.length() != 0) {
                    data = raw;
                }
            }
            return new DecodeInput(mediatype, applyBase64Decoding, data);
        }
    }

    public static DataUriParser create() {
        return new DataUriParserImpl();
    }

    public abstract DecodeInput parse(String uri);
}
