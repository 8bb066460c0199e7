/*
 * Wraps a byte array and an index as a hash key. Equality and hashing combine the index with the
 * array contents through ByteArrays, and extra plays no part, so keys that differ only in extra
 * are equal.
 */
package unnamed;

public class ByteArrayKey {
    public byte[] bytes;
    public int index;
    public int extra;

    public ByteArrayKey(byte[] bytes, int index) {
        this(bytes, index, -1);
    }

    public ByteArrayKey(byte[] bytes, int index, int extra) {
        this.bytes = ByteArrays.copy(bytes);
        this.index = index;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof ByteArrayKey)) return false;

        ByteArrayKey that = (ByteArrayKey) obj;
        if(that.index != this.index) return false;
        return ByteArrays.areEqual(bytes, that.bytes);
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int hashCode() {
        // Uses index and bytes only, matching equals, so equal keys hash alike.
        return index ^ ByteArrays.hashCode(bytes);
    }

    public byte[] getBytes() {
        return ByteArrays.copy(bytes);
    }
}
