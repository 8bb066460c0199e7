/*
 * Keeps three long timestamps for creation, access and write time, filled by readFrom and read
 * back through plain getters.
 */
package unnamed;

public class FileTimes {
    public long creationTime;

    public long accessTime;

    public long writeTime;

    /**
     * The input holds three consecutive longs in this order, so changing the order of the reads
     * would swap the timestamps.
     */
    public final void readFrom(ByteSource4 input) {
        creationTime = input.readLong();
        accessTime = input.readLong();
        writeTime = input.readLong();
    }

    public long getAccessTime() {
        return accessTime;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public long getWriteTime() {
        return writeTime;
    }
}
