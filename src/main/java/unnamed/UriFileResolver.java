/*
 * Yields a file for a URI: the one given in Params, or else a file whose name comes from the URI.
 * It then writes the URI into that file through a text writer and returns the file. Params is a
 * value holder whose equality and hash cover both the URI and the optional file.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class UriFileResolver implements Flow2<UriFileResolver.Params, File> {

    @Override
    public Object load(UriFileResolver.Params params, Continuation<? super File> continuation) {
        File file = params.getFile();
        if (file == null) {
            file = resolveFileFromUri(params.getUri());
        }
        FileWriterFactory.instance.newTextWriter(file).write(params.getUri());
        return file;
    }

    public final File resolveFileFromUri(Uri uri) {
        String fileName = UriUtils.getFileName(uri);
        if (fileName != null) {
            // File.getName keeps only the last path segment, so "a/b/report.txt" becomes
            // "report.txt".
            fileName = new File(fileName).getName();
        }
        // Empty, missing, "." or ".." names fall back to the files directory itself instead of a
        // child of the cache directory.
        if (fileName == null || fileName.length() == 0 || ".".equals(fileName) || "..".equals(fileName)) {
            return SessionManager2.getInstance().getFilesDir();
        }
        // Example: "report.txt" resolves to cacheDir/report.txt.
        return new File(SessionManager2.getInstance().getCacheDir(), fileName);
    }

    public static final class Params {
        public final Uri uri;
        public final File file;

        public Params(Uri uri, File file) {
            this.uri = uri;
            this.file = file;
        }

        public final Uri getUri() {
            return this.uri;
        }

        public final File getFile() {
            return this.file;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof UriFileResolver.Params) {
                UriFileResolver.Params params = (UriFileResolver.Params) other;
                return Objects2.areEqual(this.uri, params.uri) && Objects2.areEqual(this.file, params.file);
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Combines hashes as 31 × uri hash plus the file hash, where a null file contributes
            // 0; uri itself is dereferenced directly.
            return (this.uri.hashCode() * 31) + (this.file == null ? 0 : this.file.hashCode());
        }

        @Override // java.lang.Object
        public String toString() {
            return "Params(uri=" + this.uri + ", file=" + this.file + ")";
        }
    }
}
