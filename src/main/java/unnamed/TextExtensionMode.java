package unnamed;

/**
 * The file extension new texts are written with: plain text or Markdown.
 */
public enum TextExtensionMode {
    TXT(".txt"),
    MD(".md");

    public final String extension;

    TextExtensionMode(String extension) {
        this.extension = extension;
    }

    /**
     * The extension with its leading dot, as it is appended to a file name.
     */
    public final String getExtension() {
        return this.extension;
    }

    @Override
    public String toString() {
        return this.extension;
    }
}
