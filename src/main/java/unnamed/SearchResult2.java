package unnamed;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Equality and hashing use path, name, lastModified, searchMode and preview. The transient file,
 * rank and snippet fields are excluded. Ordering uses rank alone, so two unequal results can
 * compare as 0.
 */
public final class SearchResult2 implements Comparable<SearchResult2> {
    public transient File file;
    public long lastModified;
    public String name;
    public String path;
    public String preview;
    public transient int rank;
    public int searchMode;
    public transient String snippet;

    public SearchResult2(String path, String name, long j, int i, String preview) {
        this.path = path;
        this.name = name;
        this.lastModified = j;
        this.searchMode = i;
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
     * Builds the File lazily and caches it. A null or empty path returns null and caches nothing,
     * so the check repeats on every call.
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

    /**
     * path and name must be non-null here. A null preview contributes 0.
     */
    public int hashCode() {
        int i = (((this.path.hashCode() * 31 + this.name.hashCode()) * 31 + Long.hashCode(this.lastModified)) * 31
                + Integer.hashCode(this.searchMode)) * 31;
        String str = this.preview;
        return i + (str == null ? 0 : str.hashCode());
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void setPreview(String str) {
        this.preview = str;
    }

    public final void setRank(int i) {
        this.rank = i;
    }

    public final void setSnippet(String str) {
        this.snippet = str;
    }

    public String toString() {
        String str = this.path;
        String str2 = this.name;
        long j = this.lastModified;
        int i = this.searchMode;
        String str3 = this.preview;
        StringBuilder sb = new StringBuilder("Searched(path=");
        sb.append(str);
        sb.append(", name=");
        sb.append(str2);
        sb.append(", lastModified=");
        sb.append(j);
        sb.append(", searchMode=");
        sb.append(i);
        sb.append(", preview=");
        sb.append(str3);
        sb.append(")");
        return sb.toString();
    }

    // Higher rank sorts first.
    @Override // java.lang.Comparable
    public int compareTo(SearchResult2 searched) {
        // Example: ranks 5 and 2 give a negative result, placing 5 first.
        return -KotlinStubsKt.compareInts(this.rank, searched.rank);
    }

    /**
     * Mask bit 8 defaults searchMode to 0 and bit 16 defaults preview to an empty string. Path,
     * name and lastModified are always taken as passed.
     */
    public SearchResult2(String str, String str2, long j, int i, String str3, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, str2, j, (i2 & 8) != 0 ? 0 : i, (i2 & 16) != 0 ? "" : str3);
    }
}
