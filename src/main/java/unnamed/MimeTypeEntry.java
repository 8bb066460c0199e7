/*
 * Mutable pair of a file extension and its MIME type; toString prints both, as in "MIMETypeEntry:
 * png, image/png".
 */
package unnamed;

public class MimeTypeEntry {
    public String extension;
    public String mimeType;

    public MimeTypeEntry(String extension, String mimeType) {
        this.extension = extension;
        this.mimeType = mimeType;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public String toString() {
        return "MIMETypeEntry: " + extension + ", " + mimeType;
    }
}
