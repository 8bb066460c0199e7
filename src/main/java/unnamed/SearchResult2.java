/*
 * Describes one file match from a search: the persisted path, name, modification time, search mode
 * and preview, plus a transient rank, snippet and lazily resolved File. equals, hashCode and
 * toString use only the five persisted fields, while compareTo reads rank alone. As a result, two
 * equal results can still be ordered apart.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchResult2 implements Comparable<SearchResult2> {
    public transient File file;
    public long lastModified;
    public String name;
    public String path;
    public String preview;
    /**
     * It is transient and left out of equals and hashCode; only compareTo reads it, and it stays 0
     * until setRank is called.
     */
    public transient int rank;
    public int searchMode;
    public transient String snippet;

    public SearchResult2(String path, String name, long lastModified, int searchMode, String preview) {
        this.path = path;
        this.name = name;
        this.lastModified = lastModified;
        this.searchMode = searchMode;
        this.preview = preview;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResult2)) {
            return false;
        }
        SearchResult2 searched = (SearchResult2) obj;
        return KotlinStubsKt.objectsEqual(this.path, searched.path) && KotlinStubsKt.objectsEqual(this.name, searched.name) && this.lastModified == searched.lastModified && this.searchMode == searched.searchMode && KotlinStubsKt.objectsEqual(this.preview, searched.preview);
    }

    /**
     * Builds the File from path on first use and keeps it in the transient file field. A null or
     * empty path gives null and nothing is cached, so later calls check the path again. setFile
     * can preset or replace the cached value.
     */
    public final File getFile() {
        File outerFile = this.file;
        if (outerFile == null) {
            String innerPathStr = this.path;
            File file = null;
            if (innerPathStr == null || innerPathStr.length() == 0) {
                innerPathStr = null;
            }
            if (innerPathStr != null) {
                file = new File(innerPathStr);
                this.file = file;
            }
            return file;
        }
        return outerFile;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getPreview() {
        return this.preview;
    }

    public final int getRank() {
        return this.rank;
    }

    public final int getSearchMode() {
        return this.searchMode;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public int hashCode() {
        // Combines the fields in the same order as equals, using the usual multiply-by-31 scheme;
        // a null preview contributes 0.
        int result = (((this.path.hashCode() * 31 + this.name.hashCode()) * 31 + Long.hashCode(this.lastModified)) * 31
                + Integer.hashCode(this.searchMode)) * 31;
        String preview = this.preview;
        return result + (preview == null ? 0 : preview.hashCode());
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void setPreview(String preview) {
        this.preview = preview;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Searched(path=");
        sb.append(this.path);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", lastModified=");
        sb.append(this.lastModified);
        sb.append(", searchMode=");
        sb.append(this.searchMode);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(")");
        return sb.toString();
    }

    // Higher rank sorts first.
    @Override // java.lang.Comparable
    public int compareTo(SearchResult2 searched) {
        return -KotlinStubsKt.compareInts(this.rank, searched.rank);
    }

    /**
     * Mask bit 8 replaces searchMode with 0 and bit 16 replaces preview with an empty string; for
     * example, mask 24 applies both. Path, name and lastModified are taken as given in every case.
     */
    public SearchResult2(String path, String name, long lastModified, int searchMode, String preview, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(path, name, lastModified, (mask & 8) != 0 ? 0 : searchMode, (mask & 16) != 0 ? "" : preview);
    }
}
