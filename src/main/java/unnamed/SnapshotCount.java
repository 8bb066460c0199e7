/*
 * Value holder for a path and four counts, with equality, hashing and text built from all five
 * fields. The fields are public and mutable, so an instance must not be changed while it is a key
 * in a hash-based collection, because its hashCode would change.
 */
package unnamed;

public final class SnapshotCount {
    public String path;
    public int length;
    public int cjkCount;
    public int langWordCount;
    public int notSignCount;

    public SnapshotCount(final String path, final int length, final int cjkCount, final int langWordCount, final int notSignCount) {
        this.path = path;
        this.length = length;
        this.cjkCount = cjkCount;
        this.langWordCount = langWordCount;
        this.notSignCount = notSignCount;
    }

    public final int getLength() {
        return this.length;
    }

    public final int getCjkCount() {
        return this.cjkCount;
    }

    public final int getLangWordCount() {
        return this.langWordCount;
    }

    public final int getNotSignCount() {
        return this.notSignCount;
    }

    public final String getPath() {
        return this.path;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so this is the usual fold with 31. With length
        // 1 and the other counts 0 it gives pathHash·31⁴ + 29791. Overflow wraps around in int
        // arithmetic.
        return (((this.path.hashCode() * 31 + Integer.hashCode(this.length)) * 31 + Integer.hashCode(this.cjkCount)) * 31 + Integer.hashCode(this.langWordCount)) * 31 + Integer.hashCode(this.notSignCount);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails this check and returns false.
        if (!(o instanceof SnapshotCount)) {
            return false;
        }
        final SnapshotCount snapshotCount = (SnapshotCount)o;
        // The path is compared through Objects2.equals and the four counts with ==, matching the
        // fields used in hashCode.
        return Objects2.equals(this.path, snapshotCount.path) && this.length == snapshotCount.length && this.cjkCount == snapshotCount.cjkCount && this.langWordCount == snapshotCount.langWordCount && this.notSignCount == snapshotCount.notSignCount;
    }

    @Override
    public String toString() {
        // For a path "a" with counts 1, 2, 3 and 4 this gives SnapshotCount(path=a, length=1,
        // cjkCount=2, langWordCount=3, notSignCount=4).
        return "SnapshotCount(path=" + this.path + ", length=" + this.length + ", cjkCount=" + this.cjkCount + ", langWordCount=" + this.langWordCount + ", notSignCount=" + this.notSignCount + ")";
    }
}
