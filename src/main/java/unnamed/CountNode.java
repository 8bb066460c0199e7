/*
 * Holds text statistics for one path: character, CJK, language-word, not-sign and file counts,
 * plus a display form of the path. The getters serve the CountStats interface, and the setters let
 * the counts change in place after construction while both paths stay fixed. Equality and hashing
 * cover all seven fields, so two nodes match only when both paths and every count agree, and
 * changing a count after a node is stored in a hash set changes its hash.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CountNode implements CountStats {

    public final String path;

    public final String displayPath;

    public int charCount;

    public int cjkCount;

    public int langWordCount;

    public int notSignCount;

    public int fileCount;

    public final String getPath() {
        return this.path;
    }

    public final String getDisplayPath() {
        return this.displayPath;
    }

    public final int getFileCount() {
        return this.fileCount;
    }

    public CountNode(String path, String displayPath, int charCount, int cjkCount, int langWordCount, int notSignCount, int fileCount) {
        // getClass() is called only to throw NullPointerException on a null path or displayPath
        // before any field is set.
        path.getClass();
        displayPath.getClass();
        this.path = path;
        this.displayPath = displayPath;
        this.charCount = charCount;
        this.cjkCount = cjkCount;
        this.langWordCount = langWordCount;
        this.notSignCount = notSignCount;
        this.fileCount = fileCount;
    }

    /**
     * Bits of defaultsMask choose which counts are replaced by zero: 4 charCount, 8 cjkCount, 16
     * langWordCount, 32 notSignCount, 64 fileCount. For example, defaultsMask = 12 zeroes charCount and
     * cjkCount and keeps the rest.
     */
    public CountNode(String path, String displayPath, int charCount, int cjkCount, int langWordCount, int notSignCount, int fileCount, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each count is checked against its own bit, so mask bits 1 and 2 change nothing here;
        // path and displayPath are passed through unchanged whatever the mask.
        this(path, displayPath, (defaultsMask & 4) != 0 ? 0 : charCount, (defaultsMask & 8) != 0 ? 0 : cjkCount, (defaultsMask & 16) != 0 ? 0 : langWordCount, (defaultsMask & 32) != 0 ? 0 : notSignCount, (defaultsMask & 64) != 0 ? 0 : fileCount);
    }

    @Override
    public int getCharCount() {
        return this.charCount;
    }

    public void setCharCount(int i) {
        this.charCount = i;
    }

    public void setCjkCount(int i) {
        this.cjkCount = i;
    }

    @Override
    public int getCjkCount() {
        return this.cjkCount;
    }

    public final void setFileCount(int i) {
        this.fileCount = i;
    }

    @Override
    public int getLangWordCount() {
        return this.langWordCount;
    }

    public void setLangWordCount(int i) {
        this.langWordCount = i;
    }

    @Override
    public int getNotSignCount() {
        return this.notSignCount;
    }

    public void setNotSignCount(int i) {
        this.notSignCount = i;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, for example CountNode(path=a, displayPath=b,
        // charCount=3, cjkCount=0, langWordCount=1, notSignCount=0, fileCount=1).
        return "CountNode(path=" + this.path + ", displayPath=" + this.displayPath + ", charCount=" + this.charCount + ", cjkCount=" + this.cjkCount + ", langWordCount=" + this.langWordCount + ", notSignCount=" + this.notSignCount + ", fileCount=" + this.fileCount + ")";
    }

    @Override
    public int hashCode() {
        // Folds each field into a running value as h = h * 31 + fieldHash, starting from the hash
        // of path; Integer.hashCode of an int is the int itself, and overflow simply wraps.
        return (((((((((((this.path.hashCode() * 31) + this.displayPath.hashCode()) * 31) + Integer.hashCode(this.charCount)) * 31) + Integer.hashCode(this.cjkCount)) * 31) + Integer.hashCode(this.langWordCount)) * 31) + Integer.hashCode(this.notSignCount)) * 31) + Integer.hashCode(this.fileCount);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof CountNode)) {
            return false;
        }
        CountNode countNode = (CountNode) obj;
        // Intrinsics.areEqual compares the strings with equals, so distinct but equal path strings
        // still match.
        if (!Intrinsics.areEqual(this.path, countNode.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayPath, countNode.displayPath)) {
            return false;
        }
        if (this.charCount != countNode.charCount) {
            return false;
        }
        if (this.cjkCount != countNode.cjkCount) {
            return false;
        }
        if (this.langWordCount != countNode.langWordCount) {
            return false;
        }
        if (this.notSignCount != countNode.notSignCount) {
            return false;
        }
        // The last field decides the result only after all six earlier fields have matched.
        if (this.fileCount == countNode.fileCount) {
            return true;
        }
        return false;
    }
}
