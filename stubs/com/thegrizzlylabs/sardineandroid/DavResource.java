// Stand-in for sardine-android's com.thegrizzlylabs.sardineandroid.DavResource (the library is
// not served by any registry reached here): one entry of a PROPFIND answer, with the members the
// app calls.
package com.thegrizzlylabs.sardineandroid;

public class DavResource {
    /** The content type the library gives a collection (a folder). */
    public static final String HTTPD_UNIX_DIRECTORY_CONTENT_TYPE = "httpd/unix-directory";

    private final String path;
    private final String contentType;
    private final Long contentLength;

    public DavResource(String path, String contentType, Long contentLength) {
        this.path = path;
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    /** The decoded path of the entry's href, ending with a slash for a collection. */
    public String getPath() {
        return path;
    }

    /** The last non-empty segment of the path. */
    public String getName() {
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }

    public String getContentType() {
        return contentType;
    }

    public Long getContentLength() {
        return contentLength;
    }

    public boolean isDirectory() {
        return HTTPD_UNIX_DIRECTORY_CONTENT_TYPE.equals(contentType);
    }
}
