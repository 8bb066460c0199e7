/*
 * Reads a record header: skips one int, reads size, then reads three varints, and only after all
 * three reads each of the three fields in that order.
 */
package unnamed;

public class RecordReader extends BaseRecord {
    @Override // unnamed.BaseRecord
    public void readFields(ByteSource4 byteSource4, int i) {
        this.offset = 0L;
        // This int is read only to advance the source, and its value is dropped.
        byteSource4.readInt();
        this.size = byteSource4.readInt();
        int varInt = byteSource4.readVarInt();
        int varInt2 = byteSource4.readVarInt();
        int varInt3 = byteSource4.readVarInt();
        this.first = readField(byteSource4, i, varInt);
        this.second = readField(byteSource4, i, varInt2);
        this.third = readField(byteSource4, i, varInt3);
    }
}
