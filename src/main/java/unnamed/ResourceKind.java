package unnamed;

import com.thegrizzlylabs.sardineandroid.DavResource;

/**
 * The content types of the WebDAV entries the backup reads: folders and zip archives.
 */
public enum ResourceKind {
    DIR(DavResource.HTTPD_UNIX_DIRECTORY_CONTENT_TYPE),
    ZIP("application/zip");

    private final String value;

    ResourceKind(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
