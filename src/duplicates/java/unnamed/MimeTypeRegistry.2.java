package unnamed;

/**
 * A thing that can lookup a MIME type based on a file type.
 */
public interface MimeTypeRegistry {

    /**
     * Get a MIME type for a file extension.
     *
     * @return null if the mime type is unknown.
     */
    default String mimeTypeOf(String fileType) {
        final MimeTypeEntry entry = lookup(fileType);
        return entry != null ? entry.getMimeType() : null;
    }

    /**
     * Lookup a MimeTypeEntry for a file type.
     */
    MimeTypeEntry lookup(String fileType);
}
